/*
 * Routes PIN_Lock_Layout events for PIN_Activity. A correct PIN goes through the activity's action
 * gate when the gate is ready, and otherwise straight to proceed. Cancel finishes with
 * RESULT_CANCELED, and typing or a wrong PIN vibrates only in verify mode. proceed either resets
 * the layout with the saved PIN during the verify step of verify-and-create, or finishes with
 * RESULT_OK.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.igests.gesture.lockscreen.Ui.PIN_Activity;
import com.igests.gesture.lockscreen.Util.PIN_Lock_Layout;

public class PinLockHandler implements PIN_Lock_Layout.LockListener {

    public final PIN_Activity activity;

    public PinLockHandler(PIN_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPinCorrect(final PIN_Lock_Layout.Mode mode) {
        if (activity.actionGate.isReady()) {
            activity.actionGate.setAction(new PinProceedAction(
                    this, mode));
            activity.actionGate.show();
        } else {
            proceed(mode);
        }
    }

    @Override
    public void onCancel() {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }

    @Override
    public void onPinTyped(PIN_Lock_Layout.Mode mode) {
        if (mode == PIN_Lock_Layout.Mode.MODE_VERIFY) {
            // 50 ms for each key in verify mode against 100 ms for a wrong PIN, so an error feels
            // stronger than a keypress.
            activity.vibrate(50L);
        }
    }

    @Override
    public void onWrongPin(PIN_Lock_Layout.Mode mode) {
        if (mode == PIN_Lock_Layout.Mode.MODE_VERIFY) {
            activity.vibrate(100L);
        }
    }

    /*
     * Resets the lock layout when a verified PIN is to be replaced,
     * otherwise hands the result back to the caller
     */
    public final void proceed(PIN_Lock_Layout.Mode mode) {
        if (PIN_Activity.isVerifyAndCreate(activity)
                && mode == PIN_Lock_Layout.Mode.MODE_VERIFY) {
            PIN_Activity.getLockLayout(activity).reset(Preferences.getSavedPin());
        } else {
            // The length extra is added only when the length is positive; a length of zero returns
            // RESULT_OK with no data Intent.
            if (PIN_Activity.getPinLength(activity) > 0) {
                Intent data = new Intent();
                data.putExtra("length", PIN_Activity.getPinLength(activity));
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
            } else {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        }
    }
}
