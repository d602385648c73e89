/*
 * Switch callback for the hide-gesture setting. It labels the activity's text s_hidden when on and
 * s_visible when off, and stores the state under KEY_HIDE_GESTURE.
 */
package unnamed;

import android.widget.TextView;

import com.igests.gesture.lockscreen.R;
import com.igests.gesture.lockscreen.Ui.Secure_Activity;
import com.sevenheaven.iosswitch.ShSwitchView;

public class HideGestureSwitchListener implements ShSwitchView.a {

    public final Secure_Activity activity;

    public HideGestureSwitchListener(Secure_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(boolean isOn) {
        // The label is fetched from the activity on each toggle instead of being kept in this
        // listener.
        TextView state = Secure_Activity.getHideGestureText(activity);

        // Both branches store isOn itself, so KEY_HIDE_GESTURE always equals the switch state.
        if (isOn) {
            state.setText(R.string.s_hidden);
            Preferences.putBoolean("KEY_HIDE_GESTURE",isOn);
        }else {
            state.setText(R.string.s_visible);
            Preferences.putBoolean("KEY_HIDE_GESTURE",isOn);
        }
    }
}
