/*
 * Switch callback that saves the quick unlock choice under KEY_QUICK_UNLOCK. It then sets the
 * settings screen's quick unlock status label to enabled or disabled to match.
 */
package unnamed;

import com.igests.gesture.lockscreen.R;
import com.igests.gesture.lockscreen.Ui.Settings_Activity;
import com.sevenheaven.iosswitch.ShSwitchView;

public class QuickUnlockSwitchListener implements ShSwitchView.a {
    public final Settings_Activity activity;

    public QuickUnlockSwitchListener(Settings_Activity settings_Activity) {
        this.activity = settings_Activity;
    }

    @Override
    public void a(boolean isOn) {
        Preferences.putBoolean("KEY_QUICK_UNLOCK", isOn);
        Settings_Activity.getQuickUnlockStatusView(this.activity).setText(isOn ? R.string.s_enabled : R.string.s_disabled);
    }
}
