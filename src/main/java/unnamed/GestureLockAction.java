/*
 * Gated step that refreshes the Secure_Activity action gate and then opens Gesture_Lock_Activity
 * with verify_n_create set, so the result comes back to the activity under request code 14.
 */
package unnamed;

import android.content.Intent;

import com.igests.gesture.lockscreen.Ui.Gesture_Lock_Activity;
import com.igests.gesture.lockscreen.Ui.Secure_Activity;

public class GestureLockAction extends Action {

    public final Secure_Activity activity;

    public GestureLockAction(Secure_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void perform() {
        super.perform();
        Secure_Activity.refreshActionGate(activity);

        activity.startActivityForResult(new Intent(activity.getApplicationContext(),
                Gesture_Lock_Activity.class).putExtra("verify_n_create", true), 14);
    }
}
