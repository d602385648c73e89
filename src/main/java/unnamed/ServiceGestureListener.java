/*
 * Lock listener for the gesture view inside Service_Layout. A match or a cancel hides the layout
 * through the controller, and each failure raises the layout's wrong-attempt count and vibrates.
 */
package unnamed;

import android.gesture.Gesture;

import com.igests.gesture.lockscreen.View.Gesture_Lock_View;
import com.igests.gesture.lockscreen.View.Service_Layout;

public class ServiceGestureListener implements Gesture_Lock_View.LockListener {

    public final LayoutController controller;

    public final Service_Layout layout;

    public ServiceGestureListener(Service_Layout layout, LayoutController controller) {
        this.layout = layout;
        this.controller = controller;
    }

    @Override
    public void onGestureMatched(Gesture_Lock_View.Mode mode) {
        controller.hide(true);
    }

    @Override
    public void onCancel() {
        controller.hide(true);
    }

    @Override
    public void onGestureFailed(Gesture gesture) {
        // The counter is stored on the layout, and nothing in this listener resets it; for
        // example, the fifth failure brings it to 5, which passes the check below and adds an
        // alert to the vibration.
        Service_Layout.setWrongAttempts(layout, Service_Layout.getWrongAttempts(layout) + 1);
        HapticFeedback.getInstance().vibrate(100L);

        // Stronger feedback after more than four wrong attempts
        if (Service_Layout.getWrongAttempts(layout) > 4) {
            HapticFeedback.getInstance().alert();
        }
    }

    @Override
    public void onGestureRecorded(Gesture gesture) {
        // Nothing to do
    }
}
