/*
 * Dialog button handler with an empty body, so a click changes no stored state and leaves any
 * closing to the dialog itself.
 */
package unnamed;

import android.content.DialogInterface;

import com.igests.gesture.lockscreen.Ui.Secure_Activity;

/**
 * Ignore
 * -
 * Simply ignore the request
 */
public class IgnoreClickListener implements DialogInterface.OnClickListener {

    public final Secure_Activity activity;

    public IgnoreClickListener(Secure_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Simply ignore the request
    }
}
