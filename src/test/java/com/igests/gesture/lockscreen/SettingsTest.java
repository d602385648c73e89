/*
 * Drives the settings screen through taps on its switches and buttons, then checks the stored
 * preferences, the status labels, the lock service, broadcasts and the activities it starts. Each
 * test gets a freshly set up Settings_Activity from the field initialiser. tap() idles the main
 * looper after each click, so work the click posts has run before the asserts. Some tests go on to
 * show the lock screen through LockScreenTest and SecurityTest helpers, to check what a stored
 * switch changes there.
 */
package com.igests.gesture.lockscreen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.igests.gesture.lockscreen.Service.LockStateService;
import com.igests.gesture.lockscreen.Ui.Settings_Activity;
import com.sevenheaven.iosswitch.ShSwitchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import unnamed.HapticFeedback;
import unnamed.Preferences;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The application's shadow records started services and sent broadcasts, which the service
     * tests read.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test, so every test starts from its own resumed
     * activity.
     */
    private final Settings_Activity settings = Robolectric.buildActivity(Settings_Activity.class).setup().get();

    /**
     * Casts to TextView, so an id that names another kind of view throws ClassCastException.
     */
    private String text(int id) {
        return ((TextView) settings.findViewById(id)).getText().toString();
    }

    /**
     * Idling after the click runs anything the click handler posted to the main thread before the
     * caller asserts.
     */
    private void tap(int id) {
        settings.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gives "requestCode shortClassName", e.g. "3 .Ui.Secure_Activity"; the call consumes that
     * launch, and throws NullPointerException if nothing was started for a result.
     */
    private String started() {
        IntentForResult started = shadowOf(settings).getNextStartedActivityForResult();
        return started.requestCode + " " + started.intent.getComponent().getShortClassName();
    }

    @Test
    public void lockSwitchStopsAndStartsTheService() {
        // A created service is needed so that isStoppedBySelf can show the switch stopped it.
        LockStateService service = Robolectric.buildService(LockStateService.class).create().get();
        // Drops starts from activity setup and service creation, so getNextStartedService below
        // sees only the start caused by turning the switch back on.
        shadowOf(app).clearStartedServices();
        tap(R.id.switch_lockscreen);
        // A default of true makes a false result prove that false was stored.
        assertFalse(Preferences.getBoolean("KEY_ENABLE_LOCKSCREEN", true));
        assertEquals("Lock screen disabled", text(R.id.lockscreen_status));
        assertTrue(shadowOf(service).isStoppedBySelf());
        tap(R.id.switch_lockscreen);
        assertTrue(Preferences.getBoolean("KEY_ENABLE_LOCKSCREEN", false));
        assertEquals(LockStateService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Reads the newest broadcast, the one sent by turning the switch on.
        assertEquals("ENABLED", shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1).getAction());
    }

    @Test
    public void lockSwitchOffChecksTheGestureFirst() {
        // With a gesture stored, turning the lock screen off first asks for the gesture, using
        // request code 14.
        Preferences.putBoolean("ENABLE_GESTURE", true);
        tap(R.id.switch_lockscreen);
        assertEquals("14 .Ui.Gesture_Lock_Activity", started());
        // A cancelled check must leave the switch, the label and the stored value all at enabled.
        shadowOf(settings).receiveResult(shadowOf(settings).peekNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertTrue(((ShSwitchView) settings.findViewById(R.id.switch_lockscreen)).isOn());
        assertEquals("Lock screen enabled", text(R.id.lockscreen_status));
        assertTrue(Preferences.getBoolean("KEY_ENABLE_LOCKSCREEN", true));
        tap(R.id.switch_lockscreen);
        // An OK result from the gesture screen is what lets the off state be stored.
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertFalse(Preferences.getBoolean("KEY_ENABLE_LOCKSCREEN", true));
    }

    @Test
    public void switchesStoreTheirKeysAndSetTheirLabels() {
        // From the defaults, these taps turn vibration off and quick unlock and live wallpaper on.
        tap(R.id.switch_vibration);
        tap(R.id.switch_quick_unlock);
        tap(R.id.switch_live_wallpaper);
        assertEquals("Off Enabled", text(R.id.vibration_status) + " " + text(R.id.quick_unlock_status));
        assertTrue(Preferences.getBoolean("KEY_QUICK_UNLOCK", false));
        assertTrue(Preferences.getBoolean("KEY_SHOW_LIVEWALLPAPER", false));
        // With vibration off, the haptic helper must not start the vibrator.
        HapticFeedback.getInstance().vibrate(100L);
        assertFalse(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        Preferences.savePin("12");
        // A stored two-digit pin lets the lock screen be shown and unlocked.
        View lock = LockScreenTest.screenOff().get(0);
        assertEquals(View.INVISIBLE, lock.findViewById(R.id.lin_battery).getVisibility());
        SecurityTest.type(((ViewGroup) lock.findViewById(R.id.lock_container)).getChildAt(0), "1", "2");
        // With quick unlock on, typing the pin's digits alone closes the lock screen.
        assertTrue(LockScreenTest.shown().isEmpty());
    }

    @Test
    public void switchesShowStoredValues() {
        Preferences.putBoolean("KEY_ENABLE_LOCKSCREEN", false);
        Preferences.putBoolean("KEY_QUICK_UNLOCK", true);
        Preferences.putBoolean("KEY_SHOW_LIVEWALLPAPER", true);
        // Cleared before opening, so the null check at the end shows that a screen opened with the
        // lock screen disabled starts no service.
        shadowOf(app).clearStartedServices();
        Settings_Activity opened = Robolectric.buildActivity(Settings_Activity.class).setup().get();
        assertFalse(((ShSwitchView) opened.findViewById(R.id.switch_lockscreen)).isOn());
        assertTrue(((ShSwitchView) opened.findViewById(R.id.switch_quick_unlock)).isOn());
        assertTrue(((ShSwitchView) opened.findViewById(R.id.switch_live_wallpaper)).isOn());
        assertEquals("Lock screen disabled", ((TextView) opened.findViewById(R.id.lockscreen_status)).getText().toString());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void notificationAccessOpensTheSystemSettings() {
        tap(R.id.button_notification);
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(settings).getNextStartedActivity().getAction());
    }

    @Test
    public void securityAndWallpaperPassTheGate() {
        // Security uses request code 3 and wallpaper 4; the gate reports ready after each launch.
        tap(R.id.button_security);
        assertEquals("3 .Ui.Secure_Activity", started());
        assertTrue(settings.actionGate.isReady());
        tap(R.id.button_wallpaper);
        assertEquals("4 .Ui.Wallpaper_Activity", started());
        assertTrue(settings.actionGate.isReady());
    }

    @Test
    public void closeAndBackCloseTheScreen() {
        tap(R.id.button_close);
        assertTrue(settings.isFinishing());
        // A second activity is built because the first one is already finishing.
        Settings_Activity other = Robolectric.buildActivity(Settings_Activity.class).setup().get();
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }
}
