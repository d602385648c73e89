/*
 * Robolectric tests of the lock screen overlay. Each test starts the lock state service, sends a
 * screen-off broadcast and inspects the Service_Layout windows the window manager holds. The tests
 * cover the clock, battery and wallpaper, the enable and live-wallpaper settings, and unlocking by
 * swipe, gesture and PIN, including the PIN lockout timed on the paused main looper. screenOff and
 * shown are shared with NotificationsTest, and SecurityTest supplies the gesture and PIN helpers.
 */
package com.igests.gesture.lockscreen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Vibrator;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.igests.gesture.lockscreen.Service.LockStateService;
import com.igests.gesture.lockscreen.View.Gesture_Lock_View;
import com.igests.gesture.lockscreen.View.Service_Layout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.Preferences;

// The lockout counts with System.currentTimeMillis, which Robolectric's clock drives only in
// instrumented classes.
@Config(instrumentedPackages = "unnamed")
@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    static final Application app = RuntimeEnvironment.getApplication();

    /** Starts the service, turns the screen off, and returns the lock screens shown. */
    static List<View> screenOff() {
        Robolectric.buildService(LockStateService.class).create();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Idling the main looper delivers the broadcast and runs the work it posts before the
        // windows are counted.
        shadowOf(Looper.getMainLooper()).idle();
        return shown();
    }

    static List<View> shown() {
        // The views are copied into a new list and filtered there, keeping only lock-screen
        // layouts among all the windows added.
        List<View> views = new ArrayList<>(((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews());
        views.removeIf(view -> !(view instanceof Service_Layout));
        return views;
    }

    /** The colour of the lock screen's wallpaper, once it is loaded. */
    static int wallpaperColour(View lock) throws InterruptedException {
        ImageView wallpaper = lock.findViewById(R.id.wallpaper);
        // The wallpaper is decoded on a background thread and set later, so the test waits until
        // the image has a drawable.
        Touch.waitFor(() -> wallpaper.getDrawable() != null);
        Bitmap bitmap = ((BitmapDrawable) wallpaper.getDrawable()).getBitmap();
        // The test samples the centre pixel of the bitmap.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static View lockView(View lock) {
        // The first child of the lock container is whichever lock is set, the gesture view or the
        // PIN pad.
        return ((ViewGroup) lock.findViewById(R.id.lock_container)).getChildAt(0);
    }

    private static int battery(View lock, int status) {
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 30).putExtra("status", status));
        shadowOf(Looper.getMainLooper()).idle();
        // Level 30 shows as "30%" whatever the status.
        assertEquals("30%", ((TextView) lock.findViewById(R.id.tbattery_value)).getText().toString());
        return shadowOf(((ImageView) lock.findViewById(R.id.battery_inidi)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void screenOffShowsClockBatteryAndWallpaper() throws Exception {
        // A saved path to a file that does not exist makes getWallpaperFile return null, so the
        // bundled wallpaper at index 3 is shown and its centre pixel must equal 0xff4a148c.
        Preferences.putInt("KEY_INDEX_WALLPAPER", 3);
        Preferences.setWallpaperPath("/picture/that/is/gone.png");
        View lock = screenOff().get(0);
        assertEquals(DateFormat.format("HH:mm", System.currentTimeMillis()),
                ((TextView) ((ViewGroup) lock.findViewById(R.id.frame_clock_container)).getChildAt(0)).getText().toString());
        assertEquals(0xff4a148c, wallpaperColour(lock));
        // Status 3 is BatteryManager's discharging code and 2 its charging code, and only charging
        // switches the indicator to the charging icon.
        assertEquals(R.drawable.battery3, battery(lock, 3));
        assertEquals(R.drawable.battery_charging, battery(lock, 2));
    }

    @Test
    public void liveWallpaperShowsTheSystemOneAndDisabledShowsNothing() {
        // With the lock screen disabled, turning the screen off adds no window.
        Preferences.putBoolean("KEY_ENABLE_LOCKSCREEN", false);
        assertTrue(screenOff().isEmpty());
        Preferences.putBoolean("KEY_ENABLE_LOCKSCREEN", true);
        Preferences.putBoolean("KEY_SHOW_LIVEWALLPAPER", true);
        View lock = screenOff().get(0);
        // With live wallpaper on, the battery row is hidden, the wallpaper image stays empty and
        // the window carries FLAG_SHOW_WALLPAPER, so the system wallpaper shows through.
        assertEquals(View.INVISIBLE, lock.findViewById(R.id.lin_battery).getVisibility());
        assertNull(((ImageView) lock.findViewById(R.id.wallpaper)).getDrawable());
        assertTrue((((WindowManager.LayoutParams) lock.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER) != 0);
    }

    @Test
    public void swipeAsideUnlocksWithNoLockSet() {
        // The test drags the pager from x 300 to x 20 at y 200. With no gesture or PIN saved, this
        // swipe alone removes the window.
        Touch.draw(screenOff().get(0).findViewById(R.id.pager), 300, 200, 20, 200);
        assertTrue(shown().isEmpty());
    }

    @Test
    public void rightGestureUnlocksAndWrongOnesVibrate() {
        SecurityTest.setGesture(Touch.Z);
        View lock = screenOff().get(0);
        // With a gesture saved, the same swipe only brings up the gesture view, so the window
        // stays.
        Touch.draw(lock.findViewById(R.id.pager), 300, 200, 20, 200);
        assertEquals(1, shown().size());
        Gesture_Lock_View gesture = (Gesture_Lock_View) lockView(lock);
        for (int wrong = 1; wrong <= 5; wrong++) {
            Touch.draw(Gesture_Lock_View.getOverlay(gesture), Touch.L);
            assertEquals("You drew wrong Signature", Gesture_Lock_View.getStatusText(gesture).getText().toString());
            // From the fifth wrong gesture on, the longer alert follows the 100 ms vibration.
            assertEquals(wrong < 5 ? 100 : 600, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        }
        // A rough version of the saved Z still matches, so the window is removed.
        Touch.draw(Gesture_Lock_View.getOverlay(gesture), Touch.ROUGH_Z);
        assertTrue(shown().isEmpty());
    }

    @Test
    public void rightPinUnlocksAndTheFifthWrongOneLocksThePadOut() {
        // The test enters the wrong PIN "11" five times. Each OK counts one failed attempt, and
        // the fifth disables the pad.
        Preferences.savePin("1234");
        View pad = lockView(screenOff().get(0));
        for (int wrong = 1; wrong <= 5; wrong++) {
            SecurityTest.type(pad, "1", "1", "OK");
        }
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = (TextView) ((ViewGroup) pad).getChildAt(0);
        assertEquals("Too many wrong PINs. Try again in 30 s", message.getText().toString());
        // A disabled pad has no touchables, so SecurityTest.type cannot tap anything on it.
        assertTrue(pad.getTouchables().isEmpty());
        // The paused main looper is advanced 10 s, so the countdown reads 20 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("Too many wrong PINs. Try again in 20 s", message.getText().toString());
        // This makes 31 s in total, past the 30 s lockout, so the pad is enabled again and the
        // prompt returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertEquals("Enter your PIN", message.getText().toString());
        SecurityTest.type(pad, "1", "2", "3", "4", "OK");
        assertTrue(shown().isEmpty());
    }
}
