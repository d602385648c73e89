/*
 * Shows a PIN_Lock_Layout with a PinLockHandler as its listener, in verify mode when a PIN is
 * saved and in create mode otherwise. The static accessors give that handler the verify_n_create
 * flag, the layout and the new PIN's length. vibrate goes through the shared HapticFeedback
 * instance.
 */
package com.igests.gesture.lockscreen.Ui;

import android.app.Activity;
import android.os.Bundle;

import com.igests.gesture.lockscreen.Util.PIN_Lock_Layout;

import ads.Interstitial;
import unnamed.HapticFeedback;
import unnamed.PinLockHandler;
import unnamed.Preferences;

/**
 * Verifies the saved PIN and, with verify_n_create, has a new one made in its place.
 */
public class PIN_Activity extends Activity {
    public Interstitial actionGate = new Interstitial();
    private boolean verifyAndCreate;
    private PIN_Lock_Layout lockLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionGate.load();
        verifyAndCreate = getIntent().getBooleanExtra("verify_n_create", false);
        lockLayout = new PIN_Lock_Layout(this, Preferences.getSavedPin() != null ? PIN_Lock_Layout.Mode.MODE_VERIFY : PIN_Lock_Layout.Mode.MODE_CREATE, new PinLockHandler(this));
        setContentView(lockLayout);
    }

    public void vibrate(long ms) {
        HapticFeedback.getInstance().vibrate(ms);
    }

    public static boolean isVerifyAndCreate(PIN_Activity activity) {
        return activity.verifyAndCreate;
    }

    public static PIN_Lock_Layout getLockLayout(PIN_Activity activity) {
        return activity.lockLayout;
    }

    /**
     * The length of the PIN made here, 0 when none was made.
     */
    public static int getPinLength(PIN_Activity activity) {
        // newPin stays null until a second entry confirms the first. For example, a confirmed
        // "4321" gives 4, while a layout still in create mode gives 0.
        return activity.lockLayout.newPin == null ? 0 : activity.lockLayout.newPin.length();
    }
}
