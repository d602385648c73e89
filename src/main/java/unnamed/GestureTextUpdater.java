/*
 * Runnable that sets the view's status text back to the hint of its current mode, reading the mode
 * when it runs rather than when it is created.
 */
package unnamed;

import com.igests.gesture.lockscreen.View.Gesture_Lock_View;

public class GestureTextUpdater implements Runnable {

    public final Gesture_Lock_View view;

    public GestureTextUpdater(Gesture_Lock_View view) {
        this.view = view;
    }

    @Override
    public void run() {
        Gesture_Lock_View.getStatusText(view).setText(Gesture_Lock_View.getMode(view).hint);
    }
}
