package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Refills the overlay's notification list on the main thread once the lock screen has made it.
 */
public class MainThreadHandler extends Handler {
    public MainThreadHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        // Assumes the overlay instance exists when a message arrives.
        LockScreenOverlay overlay = LockScreenOverlay.instance;
        // Until the overlay has made its adapter, messages are dropped.
        if (overlay.notificationAdapter != null) {
            // Lists are refilled before notifying, so the adapter sees the new counts.
            overlay.collectNotifications();
            overlay.notificationAdapter.notifyDataSetChanged();
        }
    }
}
