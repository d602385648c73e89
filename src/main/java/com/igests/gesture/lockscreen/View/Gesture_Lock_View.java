/*
 * Loads the gesture library from the "gestures" file in the app's files directory. It stacks a
 * status text over a GestureOverlayView that fills the remaining height. In create mode each
 * completed gesture goes straight to the listener; in the other modes it goes to a
 * GesturePerformedHandler for judging. The static getters give that handler and the
 * GestureTextUpdater the mode, listener, library, overlay, status text and main-thread handler.
 */
package com.igests.gesture.lockscreen.View;

import android.content.Context;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;

import unnamed.GesturePerformedHandler;
import unnamed.GestureTextUpdater;
import unnamed.Preferences;

/**
 * A status line over a gesture pad. Unlock and verify modes judge the drawn gesture against the
 * stored one; create mode hands the drawn gesture to the listener.
 */
public class Gesture_Lock_View extends LinearLayout {

    public enum Mode {
        MODE_UNLOCK("Draw your gesture to unlock"),
        MODE_VERIFY("Draw your current gesture"),
        MODE_CREATE("Draw your new gesture");

        public final String hint;

        Mode(String hint) {
            this.hint = hint;
        }
    }

    public interface LockListener {
        void onGestureMatched(Mode mode);

        void onCancel();

        void onGestureFailed(Gesture gesture);

        void onGestureRecorded(Gesture gesture);
    }

    private final Mode mode;
    private final LockListener listener;
    private final GestureLibrary library;
    private final TextView statusText;
    private final GestureOverlayView overlay;
    private final Handler resetHandler = new Handler(Looper.getMainLooper());
    private final Runnable resetRunnable = new GestureTextUpdater(this);

    public Gesture_Lock_View(Context context, Mode mode, LockListener listener) {
        super(context);
        this.mode = mode;
        this.listener = listener;
        // Every view opens the same file, so a gesture saved through one view's library is what a
        // later view loads.
        library = GestureLibraries.fromFile(new File(context.getFilesDir(), "gestures"));
        library.load();
        setOrientation(VERTICAL);
        statusText = new TextView(context);
        statusText.setGravity(Gravity.CENTER);
        statusText.setText(mode.hint);
        addView(statusText);
        overlay = new GestureOverlayView(context);
        // With KEY_HIDE_GESTURE set, the stroke is not drawn on screen but is still recognised.
        overlay.setGestureVisible(!Preferences.getBoolean("KEY_HIDE_GESTURE", false));
        GestureOverlayView.OnGesturePerformedListener judge = new GesturePerformedHandler(this);
        overlay.addOnGesturePerformedListener((view, gesture) -> {
            // Clearing the overlay during this call makes it call once more with no gesture; that
            // call is skipped, so that one drawing counts once.
            if (gesture != null && mode == Mode.MODE_CREATE) {
                listener.onGestureRecorded(gesture);
            } else if (gesture != null) {
                // Unlock and verify modes both hand the gesture to the handler built from this
                // view.
                judge.onGesturePerformed(view, gesture);
            }
        });
        // Height 0 with weight 1 gives the overlay all the space left below the status text.
        addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public static GestureLibrary getGestureLibrary(Gesture_Lock_View view) {
        return view.library;
    }

    public static LockListener getListener(Gesture_Lock_View view) {
        return view.listener;
    }

    public static Mode getMode(Gesture_Lock_View view) {
        return view.mode;
    }

    public static GestureOverlayView getOverlay(Gesture_Lock_View view) {
        return view.overlay;
    }

    public static TextView getStatusText(Gesture_Lock_View view) {
        return view.statusText;
    }

    public static Handler getResetHandler(Gesture_Lock_View view) {
        return view.resetHandler;
    }

    public static Runnable getResetRunnable(Gesture_Lock_View view) {
        return view.resetRunnable;
    }
}
