package com.igests.gesture.lockscreen;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Touches the way a finger does: a down, moves, and an up. */
final class Touch {
    /** Z-shaped stroke, and a rough and a quite different one. */
    static final float[] Z = {40, 40, 360, 40, 40, 360, 360, 360};
    /**
     * Same turns as Z with shifted corners, to be matched as Z; L is a stroke that must not match.
     */
    static final float[] ROUGH_Z = {40, 40, 360, 90, 100, 330, 360, 360};
    static final float[] L = {40, 40, 40, 360, 360, 360};

    /** Strokes through the corners given as x, y pairs, then lets the main looper run for a while. */
    static void draw(View view, float... corners) {
        // All events share this down time; each move comes 10 ms after the one before.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, corners[0], corners[1], 0));
        for (int i = 2; i < corners.length; i += 2) {
            for (int step = 1; step <= 10; step++) {
                // Splits each segment into 10 moves; from (40, 40) to (360, 40) the first move is
                // at x = 72.
                float x = corners[i - 2] + (corners[i] - corners[i - 2]) * step / 10;
                float y = corners[i - 1] + (corners[i + 1] - corners[i - 1]) * step / 10;
                view.dispatchTouchEvent(MotionEvent.obtain(t, t += 10, MotionEvent.ACTION_MOVE, x, y, 0));
            }
        }
        // Z has 3 segments, so the up comes 310 ms after the down.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, corners[corners.length - 2], corners[corners.length - 1], 0));
        // Lets delayed work, not just posted work, run after the stroke.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Lets the main looper run until work on another thread has made the condition true. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 500 tries, about 5 seconds, without failing; the caller must assert.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
