/*
 * Switch callback that saves the vibration choice under KEY_ENABLE_VIBRATION. It then relabels the
 * settings screen's vibration status as on or off to match.
 */
package unnamed;

import com.igests.gesture.lockscreen.R;
import com.igests.gesture.lockscreen.Ui.Settings_Activity;
import com.sevenheaven.iosswitch.ShSwitchView;

public class VibrationSwitchListener implements ShSwitchView.a {
    public final Settings_Activity activity;

    public VibrationSwitchListener(Settings_Activity settings_Activity) {
        this.activity = settings_Activity;
    }

    @Override
    public void a(boolean isOn) {
        Preferences.putBoolean("KEY_ENABLE_VIBRATION", isOn);
        Settings_Activity.getVibrationStatusView(this.activity).setText(isOn ? R.string.s_on : R.string.s_off);
    }
}
