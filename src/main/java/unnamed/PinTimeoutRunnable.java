/*
 * One-second countdown for the PIN lock-out. Thirty seconds after the owner's lock start time, it
 * resets failed attempts and the start time, re-enables the PIN layout in verify mode, and stops.
 * Until then it shows the seconds left and reposts the owner's timeout runnable.
 */
package unnamed;

import com.igests.gesture.lockscreen.R;
import com.igests.gesture.lockscreen.Util.PIN_Lock_Layout;

public class PinTimeoutRunnable implements Runnable {
    public final HapticFeedback owner;

    public PinTimeoutRunnable(HapticFeedback hapticFeedback) {
        this.owner = hapticFeedback;
    }

    @Override
    public void run() {
        if (System.currentTimeMillis() - HapticFeedback.getLockStartTime(this.owner) >= 30000L) {
            HapticFeedback.setFailedAttempts(this.owner, 0);
            HapticFeedback.setLockStartTime(this.owner, 0L);
            HapticFeedback.getPinLayout(this.owner).setEnable(true);
            HapticFeedback.getPinLayout(this.owner).setNewMode(PIN_Lock_Layout.Mode.MODE_VERIFY);
            return;
        }
        // Integer division drops partial seconds, so 12.7 s elapsed gives 30 - 12 = 18 seconds
        // shown.
        int remainingSeconds = (int) (30L - ((System.currentTimeMillis() - HapticFeedback.getLockStartTime(this.owner)) / 1000L));
        HapticFeedback.getPinLayout(this.owner).setMessage(HapticFeedback.getContext(this.owner).getString(R.string.more_wait, remainingSeconds));
        HapticFeedback.getHandler(this.owner).postDelayed(HapticFeedback.getTimeoutRunnable(this.owner), 1000L);
    }
}
