/*
 * Wires the security screen's buttons and switches to actions and listeners kept elsewhere. The
 * gesture and PIN buttons run their actions through actionGate. The level button opens a
 * single-choice dialog, preselected from KEY_GESTURE_LEVEL, whose pick goes to a
 * LevelDialogListener. Each switch starts from its stored preference and its listener is handed
 * that state once. The static getters give the listeners the status labels they work with.
 */
package com.igests.gesture.lockscreen.Ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.TextView;

import com.igests.gesture.lockscreen.R;
import com.sevenheaven.iosswitch.ShSwitchView;

import ads.Interstitial;
import unnamed.GestureLockAction;
import unnamed.HideGestureSwitchListener;
import unnamed.IgnoreClickListener;
import unnamed.LevelDialogListener;
import unnamed.PasscodeVisibilitySwitchListener;
import unnamed.PinSetupAction;
import unnamed.Preferences;
import unnamed.RandomKeyboardSwitchListener;

/**
 * The security screen: set the gesture or the PIN, pick the gesture level, and the switches for
 * how the gesture and the PIN pad show.
 */
public class Secure_Activity extends Activity {
    /**
     * The stored KEY_GESTURE_LEVEL is used as the checked index into this array, so with nothing
     * stored, Low at index 0 is preselected.
     */
    private static final String[] LEVELS = {"Low", "Medium", "High"};

    public Interstitial actionGate = new Interstitial();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secure);
        refreshActionGate(this);
        findViewById(R.id.button_gesture).setOnClickListener(v -> new GestureLockAction(this).runThrough(actionGate));
        findViewById(R.id.button_pin).setOnClickListener(v -> new PinSetupAction(this).runThrough(actionGate));
        findViewById(R.id.button_level).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setTitle("Gesture level")
                .setSingleChoiceItems(LEVELS, Preferences.getInt("KEY_GESTURE_LEVEL", 0), (dialog, which) -> {
                    // The picked index goes in both as which and wrapped in a one-element array.
                    // The dialog is dismissed only after the listener has run.
                    new LevelDialogListener(this).onChoice(dialog, which, new Integer[]{which});
                    dialog.dismiss();
                })
                .setNegativeButton(android.R.string.cancel, new IgnoreClickListener(this))
                .show());
        bind(R.id.switch_hide_gesture, "KEY_HIDE_GESTURE", new HideGestureSwitchListener(this));
        bind(R.id.switch_passcode_visibility, "SHOW_KEYBOARD_PASSCODE", new PasscodeVisibilitySwitchListener(this));
        bind(R.id.switch_random_keyboard, "RANDOM_KEYBOARD", new RandomKeyboardSwitchListener(this));
    }

    private void bind(int id, String key, ShSwitchView.a listener) {
        ShSwitchView view = findViewById(id);
        view.setOn(Preferences.getBoolean(key, false));
        view.setOnSwitchStateChangeListener(listener);
        // Calling the listener with the stored state runs the same code as a user toggle, so
        // whatever it updates matches the switch from the start.
        listener.a(view.isOn());
    }

    public static void refreshActionGate(Secure_Activity activity) {
        activity.actionGate.load();
    }

    public static TextView getHideGestureText(Secure_Activity activity) {
        return activity.findViewById(R.id.hide_gesture_status);
    }

    public static TextView getPasscodeVisibilityText(Secure_Activity activity) {
        return activity.findViewById(R.id.passcode_visibility_status);
    }

    public static TextView getRandomKeyboardText(Secure_Activity activity) {
        return activity.findViewById(R.id.random_keyboard_status);
    }
}
