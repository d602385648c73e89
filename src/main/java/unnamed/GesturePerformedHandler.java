/*
 * Judges a finished gesture on a Gesture_Lock_View. The view's gesture library ranks the gesture,
 * and it counts as a match only if the top prediction is named pass and scores above the
 * threshold. A match is reported to the view's listener along with the current mode. Every other
 * outcome, including an exception, clears the overlay, shows an error with a delayed reset in
 * unlock or verify mode, and reports a failure.
 */
package unnamed;

import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.gesture.Prediction;

import com.igests.gesture.lockscreen.View.Gesture_Lock_View;

import java.util.ArrayList;

/**
 * On Gesture Performed Handler
 * -
 * Triggered when the user finished a gesture
 */
public class GesturePerformedHandler implements GestureOverlayView.OnGesturePerformedListener {

    /**
     * All of the view's state (library, overlay, mode, status text, reset handler and listener) is
     * read through static getters on Gesture_Lock_View.
     */
    public final Gesture_Lock_View view;

    public GesturePerformedHandler(Gesture_Lock_View view) {
        this.view = view;
    }

    @Override
    public void onGesturePerformed(final GestureOverlayView overlay,final Gesture gesture) {
        try {


                final ArrayList<Prediction> predictions = Gesture_Lock_View.getGestureLibrary(view)
                        .recognize(gesture);

                // A null or empty list fails, and the best score must be strictly above the
                // threshold: with a threshold of 2.0, a score of 2.0 fails and 2.1 passes.
                if (predictions != null && predictions.size() > 0
                        && !(predictions.get(0).score <= Preferences.getGestureThreshold())){
                    // The name is compared without regard to case, so Pass also matches; any other
                    // top name is treated as a wrong drawing.
                    if (predictions.get(0).name.equalsIgnoreCase("pass")) {
                        if (Gesture_Lock_View.getListener(view) != null)
                            Gesture_Lock_View.getListener(view).onGestureMatched(Gesture_Lock_View.getMode(view));
                    } else {
                        // Clears the drawn stroke with animation so the next attempt starts on a
                        // blank overlay.
                        Gesture_Lock_View.getOverlay(view).clear(true);

                        // Only unlock and verify modes show the error text and schedule a reset;
                        // other modes go straight to the failure callback.
                        if (Gesture_Lock_View.getMode(view) == Gesture_Lock_View.Mode.MODE_UNLOCK
                                || Gesture_Lock_View.getMode(view) == Gesture_Lock_View.Mode.MODE_VERIFY) {
                            Gesture_Lock_View.getStatusText(view).setText("You drew wrong Signature");
                            // Cancelling any pending reset before posting a new one leaves a
                            // single reset, so the error stays up a full 2000 ms after the latest
                            // failure.
                            Gesture_Lock_View.getResetHandler(view).removeCallbacks(Gesture_Lock_View.getResetRunnable(view));
                            Gesture_Lock_View.getResetHandler(view).postDelayed(Gesture_Lock_View.getResetRunnable(view),
                                    2000L);
                        }

                        if (Gesture_Lock_View.getListener(view) != null)
                            Gesture_Lock_View.getListener(view).onGestureFailed(gesture);
                    }
                } else {


                        // Same failure handling as a wrong name, used when no prediction clears
                        // the threshold.
                        Gesture_Lock_View.getOverlay(view).clear(true);

                        if (Gesture_Lock_View.getMode(view) == Gesture_Lock_View.Mode.MODE_UNLOCK
                                || Gesture_Lock_View.getMode(view) == Gesture_Lock_View.Mode.MODE_VERIFY) {
                            Gesture_Lock_View.getStatusText(view).setText("You drew wrong Signature");
                            Gesture_Lock_View.getResetHandler(view).removeCallbacks(Gesture_Lock_View.getResetRunnable(view));
                            Gesture_Lock_View.getResetHandler(view).postDelayed(Gesture_Lock_View.getResetRunnable(view),
                                    2000L);
                        }

                        if (Gesture_Lock_View.getListener(view) != null)
                            Gesture_Lock_View.getListener(view).onGestureFailed(gesture);

                }
        }catch (Exception e){
            // Any exception falls back to the same failure path, so the user still sees the error
            // and the listener is still told.
            e.printStackTrace();
            Gesture_Lock_View.getOverlay(view).clear(true);

            if (Gesture_Lock_View.getMode(view) == Gesture_Lock_View.Mode.MODE_UNLOCK
                    || Gesture_Lock_View.getMode(view) == Gesture_Lock_View.Mode.MODE_VERIFY) {
                Gesture_Lock_View.getStatusText(view).setText("You drew wrong Signature");
                Gesture_Lock_View.getResetHandler(view).removeCallbacks(Gesture_Lock_View.getResetRunnable(view));
                Gesture_Lock_View.getResetHandler(view).postDelayed(Gesture_Lock_View.getResetRunnable(view),
                        2000L);
            }

            if (Gesture_Lock_View.getListener(view) != null)
                Gesture_Lock_View.getListener(view).onGestureFailed(gesture);

        }
    }
}
