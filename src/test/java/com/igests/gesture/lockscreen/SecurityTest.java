/*
 * Robolectric tests of setting and checking a gesture or a PIN. The tests open Secure_Activity and
 * the gesture and PIN screens. verify_n_create is true to create or change a secret, verifying the
 * current one first when one exists, and false to only check it. They draw strokes with Touch or
 * tap keys by label, then check status text, saved Preferences, vibration lengths and activity
 * results. type and setGesture are also used by LockScreenTest.
 */
package com.igests.gesture.lockscreen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.igests.gesture.lockscreen.Ui.Gesture_Lock_Activity;
import com.igests.gesture.lockscreen.Ui.PIN_Activity;
import com.igests.gesture.lockscreen.Ui.Secure_Activity;
import com.igests.gesture.lockscreen.View.Gesture_Lock_View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import unnamed.Preferences;

@RunWith(RobolectricTestRunner.class)
public class SecurityTest {
    /**
     * A new settings screen is set up for each test.
     */
    private final Secure_Activity secure = Robolectric.buildActivity(Secure_Activity.class).setup().get();

    private static <T extends Activity> T open(Class<T> type, boolean verifyAndCreate) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("verify_n_create", verifyAndCreate)).setup().get();
    }

    /** The open screen's gesture view or PIN pad. */
    private static View content(Activity activity) {
        // The first child of the content root is the screen's gesture view or PIN pad.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void draw(Activity activity, float... corners) {
        Touch.draw(Gesture_Lock_View.getOverlay((Gesture_Lock_View) content(activity)), corners);
    }

    private static String status(Activity activity) {
        return Gesture_Lock_View.getStatusText((Gesture_Lock_View) content(activity)).getText().toString();
    }

    /** Taps the pad's keys, one label after another. */
    static void type(View pad, String... keys) {
        // Keys are found by label among the pad's touchables on each press, so a shuffled layout
        // still works. A label with no match taps nothing.
        for (String key : keys) {
            for (View button : pad.getTouchables()) {
                if (((Button) button).getText().toString().equals(key)) {
                    button.performClick();
                }
            }
        }
    }

    static void setGesture(float... corners) {
        // This opens the screen in verify-and-create mode. LockScreenTest relies on it leaving the
        // given gesture saved.
        draw(open(Gesture_Lock_Activity.class, true), corners);
    }

    @Test
    public void setGestureSavesItAndVerifiesTheOldOneFirst() {
        // The gesture button starts the screen for a result, and the test builds that screen from
        // the started intent.
        secure.findViewById(R.id.button_gesture).performClick();
        Gesture_Lock_Activity create = Robolectric.buildActivity(Gesture_Lock_Activity.class,
                shadowOf(secure).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("Draw your new gesture", status(create));
        draw(create, Touch.Z);
        // The first stroke saves the gesture, turns it on and returns RESULT_OK.
        assertTrue(Preferences.getBoolean("ENABLE_GESTURE", false));
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());

        Gesture_Lock_Activity change = open(Gesture_Lock_Activity.class, true);
        // An L is drawn where the current Z is asked for, so it is rejected.
        draw(change, Touch.L);
        assertEquals("You drew wrong Signature", status(change));
        // After 2 s the status goes back to asking for the current gesture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Draw your current gesture", status(change));
        // A rough Z is accepted as the current gesture, and the screen then asks for a new one.
        draw(change, Touch.ROUGH_Z);
        assertEquals("Draw your new gesture", status(change));
        // The L becomes the new gesture and the screen finishes.
        draw(change, Touch.L);
        assertTrue(change.isFinishing());
        Gesture_Lock_Activity check = open(Gesture_Lock_Activity.class, false);
        // A stroke given as raw coordinates, not through Touch, is checked against the new gesture
        // and passes.
        draw(check, 38, 42, 44, 358, 358, 362);
        assertTrue(check.isFinishing());
    }

    @Test
    public void checkGestureReturnsOkOrCanceled() {
        setGesture(Touch.Z);
        Gesture_Lock_Activity check = open(Gesture_Lock_Activity.class, false);
        // At the default level 0, a rough Z matches the saved Z.
        draw(check, Touch.ROUGH_Z);
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
        assertTrue(check.isFinishing());
        Gesture_Lock_Activity cancel = open(Gesture_Lock_Activity.class, false);
        // Pressing back returns RESULT_CANCELED.
        cancel.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancel).getResultCode());
    }

    @Test
    public void setPinConfirmsSavesAndVerifiesTheOldOneFirst() {
        secure.findViewById(R.id.button_pin).performClick();
        PIN_Activity create = Robolectric.buildActivity(PIN_Activity.class,
                shadowOf(secure).getNextStartedActivityForResult().intent).setup().get();
        // The first two entries disagree (1234, then 1235), so nothing is saved. The matching pair
        // saves the PIN and returns length 4.
        type(content(create), "1", "2", "3", "4", "OK", "1", "2", "3", "5", "OK");
        assertNull(Preferences.getSavedPin());
        type(content(create), "1", "2", "3", "4", "OK", "1", "2", "3", "4", "OK");
        assertEquals("1234", Preferences.getSavedPin());
        assertEquals(4, shadowOf(create).getResultIntent().getIntExtra("length", 0));

        PIN_Activity change = open(PIN_Activity.class, true);
        Vibrator vibrator = (Vibrator) change.getSystemService(Context.VIBRATOR_SERVICE);
        // A key press vibrates for 50 ms.
        type(content(change), "9");
        assertEquals(50, shadowOf(vibrator).getMilliseconds());
        // OK with the wrong current PIN "9" vibrates for 100 ms.
        type(content(change), "OK");
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
        // The correct current PIN 1234 is entered, then the new PIN 56 twice, which is saved with
        // length 2.
        type(content(change), "1", "2", "3", "4", "OK", "5", "6", "OK", "5", "6", "OK");
        assertEquals("56", Preferences.getSavedPin());
        assertEquals(2, shadowOf(change).getResultIntent().getIntExtra("length", 0));
    }

    @Test
    public void switchesChangeWhatTheGestureAndPadShow() {
        Preferences.savePin("1234");
        // These switches hide the gesture trail, show the PIN digits and shuffle the keys.
        secure.findViewById(R.id.switch_hide_gesture).performClick();
        secure.findViewById(R.id.switch_passcode_visibility).performClick();
        secure.findViewById(R.id.switch_random_keyboard).performClick();
        assertEquals("Hidden Visible Keys shuffled", ((TextView) secure.findViewById(R.id.hide_gesture_status)).getText() + " "
                + ((TextView) secure.findViewById(R.id.passcode_visibility_status)).getText() + " "
                + ((TextView) secure.findViewById(R.id.random_keyboard_status)).getText());
        // The gesture overlay no longer draws the stroke.
        assertFalse(Gesture_Lock_View.getOverlay((Gesture_Lock_View) content(open(Gesture_Lock_Activity.class, true))).isGestureVisible());
        View pad = content(open(PIN_Activity.class, true));
        type(pad, "4", "2");
        // With digits visible, child 1 of the pad shows "42" as typed.
        assertEquals("42", ((TextView) ((ViewGroup) pad).getChildAt(1)).getText().toString());
        StringBuilder keys = new StringBuilder();
        for (View key : pad.getTouchables()) {
            keys.append(((Button) key).getText());
        }
        // The key labels, read in touchable order, no longer follow the fixed order.
        assertNotEquals("123456789DEL0OKCancel", keys.toString());
    }

    @Test
    public void levelDialogSetsHowCloseTheGestureMustBe() {
        setGesture(Touch.Z);
        secure.findViewById(R.id.button_level).performClick();
        // Item 2 sets level 2, whose threshold is GESTURE_THRESHOLDS[2] = 6.0. A rough Z does not
        // beat it, so the check screen stays open.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals(2, Preferences.getInt("KEY_GESTURE_LEVEL", 0));
        Gesture_Lock_Activity high = open(Gesture_Lock_Activity.class, false);
        draw(high, Touch.ROUGH_Z);
        assertFalse(high.isFinishing());
        secure.findViewById(R.id.button_level).performClick();
        // Item 0 sets the threshold back to 1.5, which a rough Z beats.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Gesture_Lock_Activity low = open(Gesture_Lock_Activity.class, false);
        draw(low, Touch.ROUGH_Z);
        assertTrue(low.isFinishing());
    }
}
