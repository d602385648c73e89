/*
 * Plays app-wide vibrations, gated by the vibration setting, and counts wrong PINs on the lock
 * screen's pad, all through one instance. init must run before getInstance, which returns null
 * until then. On the fifth wrong PIN, countFailedAttempt disables the pad, records the time and
 * posts the timeout runnable to a main-thread handler. The static accessors take the instance as
 * an argument and let that runnable and other callers read or reset the count, start time, layout,
 * context and handler.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.igests.gesture.lockscreen.Util.PIN_Lock_Layout;

/**
 * Vibrates when vibration is enabled, and keeps the lock screen's PIN lockout: the fifth wrong PIN
 * disables the pad, and the timeout runnable gives it back after 30 seconds.
 */
public class HapticFeedback {
    private static HapticFeedback instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The runnable gets this instance when it is built, so it reaches the lockout state only
     * through the static accessors below.
     */
    private final PinTimeoutRunnable timeoutRunnable = new PinTimeoutRunnable(this);
    private PIN_Lock_Layout pinLayout;
    private int failedAttempts;
    private long lockStartTime;

    private HapticFeedback(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        // Keeping the application context means the single instance never holds on to an Activity
        // passed in by a caller.
        instance = new HapticFeedback(context.getApplicationContext());
    }

    public static HapticFeedback getInstance() {
        return instance;
    }

    public void vibrate(long ms) {
        vibrate(VibrationEffect.createOneShot(ms, VibrationEffect.DEFAULT_AMPLITUDE));
    }

    public void alert() {
        // 255 is the strongest amplitude VibrationEffect accepts, so the alert is a full-strength
        // 600 ms pulse, longer than the shorter feedback pulses.
        vibrate(VibrationEffect.createOneShot(600L, 255));
    }

    private void vibrate(VibrationEffect effect) {
        // The setting defaults to on, so vibration plays until the user turns it off.
        if (Preferences.getBoolean("KEY_ENABLE_VIBRATION", true)) {
            ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(effect);
        }
    }

    /**
     * Counts a wrong PIN on the lock screen's pad; the fifth locks the pad out.
     */
    public void countFailedAttempt(PIN_Lock_Layout layout) {
        pinLayout = layout;
        // The pre-increment counts this attempt before the compare, so the fifth call takes the
        // count from 4 to 5 and locks. The count is not reset here, so any later call repeats the
        // lockout and restarts the clock.
        if (++failedAttempts >= 5) {
            layout.setEnable(false);
            lockStartTime = System.currentTimeMillis();
            // Posting through the main-looper handler runs the runnable on the UI thread, whatever
            // thread reported the wrong PIN.
            handler.post(timeoutRunnable);
        }
    }

    public static long getLockStartTime(HapticFeedback h) {
        return h.lockStartTime;
    }

    public static void setLockStartTime(HapticFeedback h, long time) {
        h.lockStartTime = time;
    }

    public static void setFailedAttempts(HapticFeedback h, int attempts) {
        h.failedAttempts = attempts;
    }

    public static PIN_Lock_Layout getPinLayout(HapticFeedback h) {
        return h.pinLayout;
    }

    public static Context getContext(HapticFeedback h) {
        return h.context;
    }

    public static Handler getHandler(HapticFeedback h) {
        return h.handler;
    }

    public static PinTimeoutRunnable getTimeoutRunnable(HapticFeedback h) {
        return h.timeoutRunnable;
    }
}
