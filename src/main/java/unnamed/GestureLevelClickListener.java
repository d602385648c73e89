/*
 * Dialog click handler that stores the clicked item's index under KEY_GESTURE_LEVEL and then
 * closes the dialog, so the saved value is the position in the list, not a label.
 */
package unnamed;

import android.content.DialogInterface;

import com.igests.gesture.lockscreen.Ui.Secure_Activity;

public class GestureLevelClickListener implements DialogInterface.OnClickListener {

    public final Secure_Activity activity;

    public GestureLevelClickListener(Secure_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Preferences.putInt("KEY_GESTURE_LEVEL", which);
        dialog.dismiss();
    }
}
