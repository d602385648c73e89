/*
 * Hosts a Gesture_Lock_View, in verify mode when ENABLE_GESTURE is set and in create mode
 * otherwise. A match finishes with RESULT_OK, or, with verify_n_create, swaps in a fresh
 * create-mode view. A recorded gesture replaces the library entry "pass", sets ENABLE_GESTURE and
 * finishes with RESULT_OK. Cancel finishes with RESULT_CANCELED, and a failed gesture leaves the
 * screen as it is.
 */
package com.igests.gesture.lockscreen.Ui;

import android.app.Activity;
import android.gesture.Gesture;
import android.gesture.GestureLibrary;
import android.os.Bundle;

import com.igests.gesture.lockscreen.View.Gesture_Lock_View;

import unnamed.Preferences;

/**
 * Verifies the stored gesture and, with verify_n_create, records a new one in its place.
 */
public class Gesture_Lock_Activity extends Activity implements Gesture_Lock_View.LockListener {
    private boolean verifyAndCreate;
    private Gesture_Lock_View lockView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        verifyAndCreate = getIntent().getBooleanExtra("verify_n_create", false);
        show(Preferences.getBoolean("ENABLE_GESTURE", false) ? Gesture_Lock_View.Mode.MODE_VERIFY : Gesture_Lock_View.Mode.MODE_CREATE);
    }

    private void show(Gesture_Lock_View.Mode mode) {
        // Each call builds a new view and stores it in lockView, so onGestureRecorded saves into
        // the library of the view now showing.
        lockView = new Gesture_Lock_View(this, mode, this);
        setContentView(lockView);
    }

    @Override
    public void onGestureMatched(Gesture_Lock_View.Mode mode) {
        if (verifyAndCreate) {
            show(Gesture_Lock_View.Mode.MODE_CREATE);
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onCancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onGestureFailed(Gesture gesture) {
    }

    @Override
    public void onGestureRecorded(Gesture gesture) {
        GestureLibrary library = Gesture_Lock_View.getGestureLibrary(lockView);
        // The old entry is removed first, so that "pass" holds only the new gesture and not the
        // old one beside it.
        library.removeEntry("pass");
        library.addGesture("pass", gesture);
        library.save();
        Preferences.putBoolean("ENABLE_GESTURE", true);
        setResult(RESULT_OK);
        finish();
    }
}
