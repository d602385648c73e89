/*
 * Gated step that refreshes the Settings_Activity action gate, then launches Secure_Activity for a
 * result under request code 3.
 */
package unnamed;

import android.content.Intent;

import com.igests.gesture.lockscreen.Ui.Secure_Activity;
import com.igests.gesture.lockscreen.Ui.Settings_Activity;

public class SecureSetupAction extends Action {

    public final Settings_Activity activity;

    public SecureSetupAction(Settings_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void perform() {
        super.perform();
        // The gate refresh runs before the launch, in the same order the other gated actions use.
        Settings_Activity.refreshActionGate(activity);

        activity.startActivityForResult(new Intent(
                activity.getApplicationContext(), Secure_Activity.class), 3);
    }
}
