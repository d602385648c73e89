package unnamed;

import android.widget.TextView;

import com.igests.gesture.lockscreen.R;
import com.igests.gesture.lockscreen.Ui.Secure_Activity;
import com.sevenheaven.iosswitch.ShSwitchView;

/**
 * Stores whether the gesture is hidden and shows the matching hidden or visible label.
 */
public class HideGestureSwitchListener implements ShSwitchView.a {

    public final Secure_Activity u;

    public HideGestureSwitchListener(Secure_Activity u) {
        this.u = u;
    }

    @Override
    public void a(boolean b) {
        TextView state = Secure_Activity.getHideGestureText(u);

        // Both branches store b itself, so KEY_HIDE_GESTURE always equals the switch state.
        if (b) {
            state.setText(R.string.s_hidden);
            Preferences.putBoolean("KEY_HIDE_GESTURE",b);
        }else {
            state.setText(R.string.s_visible);
            Preferences.putBoolean("KEY_HIDE_GESTURE",b);
        }
    }
}
