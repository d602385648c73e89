/*
 * Gated step that refreshes the Secure_Activity action gate, then opens PIN_Activity with
 * verify_n_create set, so the result returns under request code 15.
 */
package unnamed;

import android.content.Intent;

import com.igests.gesture.lockscreen.Ui.PIN_Activity;
import com.igests.gesture.lockscreen.Ui.Secure_Activity;

public class PinSetupAction extends Action {

    public final Secure_Activity activity;

    public PinSetupAction(Secure_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void perform() {
        super.perform();
        Secure_Activity.refreshActionGate(activity);
        activity.startActivityForResult(new Intent(
                activity.getApplicationContext(), PIN_Activity.class)
                .putExtra("verify_n_create", true), 15);
    }
}
