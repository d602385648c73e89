package unnamed;

import android.content.Intent;

import com.igests.gesture.lockscreen.Ui.PIN_Activity;
import com.igests.gesture.lockscreen.Ui.Secure_Activity;

/**
 * Runs through the action gate to start PIN verify-and-create with request code 15.
 */
public class PinSetupAction extends Action {

    public final Secure_Activity u;

    public PinSetupAction(Secure_Activity u) {
        this.u = u;
    }

    @Override
    public void perform() {
        super.perform();
        // The gate is refreshed before the PIN activity is launched.
        Secure_Activity.refreshActionGate(u);
        u.startActivityForResult(new Intent(
                u.getApplicationContext(), PIN_Activity.class)
                .putExtra("verify_n_create", true), 15);
    }
}
