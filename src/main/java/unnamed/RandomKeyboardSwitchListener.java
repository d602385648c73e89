/*
 * Switch callback that saves the state under RANDOM_KEYBOARD and then relabels the activity's
 * random keyboard text as s_randomlock_enabled or s_randomlock_disabled.
 */
package unnamed;

import com.igests.gesture.lockscreen.R;
import com.igests.gesture.lockscreen.Ui.Secure_Activity;
import com.sevenheaven.iosswitch.ShSwitchView;

public class RandomKeyboardSwitchListener implements ShSwitchView.a {

    public final Secure_Activity activity;

    public RandomKeyboardSwitchListener(Secure_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(boolean isOn) {
        Preferences.putBoolean("RANDOM_KEYBOARD", isOn);
        Secure_Activity.getRandomKeyboardText(activity).setText(isOn ? R.string.s_randomlock_enabled :
                R.string.s_randomlock_disabled);
    }
}
