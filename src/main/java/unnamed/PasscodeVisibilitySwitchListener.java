/*
 * Switch callback that labels the activity's passcode text s_visible when on and s_hidden when
 * off, and stores the state under SHOW_KEYBOARD_PASSCODE.
 */
package unnamed;

import android.widget.TextView;

import com.igests.gesture.lockscreen.R;
import com.igests.gesture.lockscreen.Ui.Secure_Activity;
import com.sevenheaven.iosswitch.ShSwitchView;

public class PasscodeVisibilitySwitchListener implements ShSwitchView.a {

    public final Secure_Activity activity;

    public PasscodeVisibilitySwitchListener(Secure_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(boolean isOn) {
        TextView state = Secure_Activity.getPasscodeVisibilityText(activity);
        // The mapping is the reverse of the hide-gesture switch, because here on means shown
        // rather than hidden.
        state.setText(isOn ? R.string.s_visible : R.string.s_hidden);
        Preferences.putBoolean("SHOW_KEYBOARD_PASSCODE", isOn);
    }
}
