/*
 * Level choice handler for Secure_Activity. When the activity's action gate is ready, the save is
 * wrapped in an ApplyLevelAction and the gate is shown; otherwise the chosen index is saved at
 * once.
 */
package unnamed;

import android.content.DialogInterface;

import com.igests.gesture.lockscreen.Ui.Secure_Activity;

public class LevelDialogListener implements ChoiceListener {

    public final Secure_Activity activity;

    public LevelDialogListener(Secure_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onChoice(DialogInterface dialog, int which, Integer[] items) {
        if (activity.actionGate.isReady()) {
            activity.actionGate.setAction(new ApplyLevelAction(this, which));
            activity.actionGate.show();
        } else {
            Preferences.saveSelection(which);
        }
    }
}
