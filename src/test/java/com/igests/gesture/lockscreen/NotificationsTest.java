/*
 * Robolectric tests of the lock screen's notification list. Each test posts notifications to a
 * shadowed NotificationMonitor, shows the lock screen through LockScreenTest.screenOff and reads
 * back the rows NotificationAdapter builds. The tests check that untitled notifications are left
 * out, that the list refreshes on post and removal, that a swipe removal reaches all four of the
 * overlay's lists, that the list is empty without listener access, and the pre-API-19 path.
 */
package com.igests.gesture.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.igests.gesture.lockscreen.Service.NotificationMonitor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

import unnamed.LockScreenOverlay;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    /**
     * A new monitor is built for each test, and only tests that call onListenerConnected connect
     * it.
     */
    private final NotificationMonitor monitor = Robolectric.buildService(NotificationMonitor.class).create().get();

    @After
    public void revokeAccess() {
        // Every test ends with the listener disconnected.
        monitor.onListenerDisconnected();
    }

    private String post(int id, String title, String text) {
        // Every notification gets a small icon, text and an 8 by 8 large icon; only the title is
        // optional.
        Notification.Builder builder = new Notification.Builder(monitor, "mail").setSmallIcon(android.R.drawable.ic_dialog_email)
                .setContentText(text).setLargeIcon(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // The returned key identifies the notification when a test later cancels it.
        return shadowOf(monitor).addActiveNotification("mail.app", id, title == null ? builder.build() : builder.setContentTitle(title).build());
    }

    /** The lock screen's rows, each as title/text. */
    private static String rows() {
        // Idling for 100 ms lets queued main-thread refreshes run and the list lay out before its
        // children are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ListView list = list();
        String[] rows = new String[list.getChildCount()];
        for (int i = 0; i < rows.length; i++) {
            // Following NotificationAdapter.getView, child 1 of each row is the vertical layout
            // holding the title and then the text.
            ViewGroup lines = (ViewGroup) ((ViewGroup) list.getChildAt(i)).getChildAt(1);
            rows[i] = ((TextView) lines.getChildAt(0)).getText() + "/" + ((TextView) lines.getChildAt(1)).getText();
        }
        return Arrays.toString(rows);
    }

    private static ListView list() {
        // The ListView is the first child of the list_view container.
        return (ListView) ((ViewGroup) LockScreenTest.shown().get(0).findViewById(R.id.list_view)).getChildAt(0);
    }

    @Test
    public void listsTheNotificationsThatHaveATitle() {
        monitor.onListenerConnected();
        post(1, "Anna", "Lunch?");
        // This notification has no title, and the expected rows leave it out.
        post(2, null, "Syncing");
        post(3, "Ben", "Call me");
        LockScreenTest.screenOff();
        assertEquals("[Anna/Lunch?, Ben/Call me]", rows());
        // The first row's icon has a drawable, taken from the notification's large icon.
        assertNotNull(((ImageView) ((ViewGroup) list().getChildAt(0)).getChildAt(0)).getDrawable());
    }

    @Test
    public void postedAndRemovedNotificationsRefreshTheList() {
        monitor.onListenerConnected();
        post(1, "Anna", "Lunch?");
        LockScreenTest.screenOff();
        String key = post(2, "Ben", "Call me");
        // The second active notification, Ben's, is announced after the lock screen is already
        // showing.
        monitor.onNotificationPosted(monitor.getActiveNotifications()[1]);
        assertEquals("[Anna/Lunch?, Ben/Call me]", rows());
        monitor.cancelNotification(key);
        // The call passes null after the cancel, and the test still expects Ben's row to be gone.
        monitor.onNotificationRemoved(null);
        assertEquals("[Anna/Lunch?]", rows());
    }

    @Test
    public void sidewaysSwipeRemovesThatRowOnly() {
        monitor.onListenerConnected();
        post(1, "Anna", "Lunch?");
        post(2, "Ben", "Call me");
        post(3, "Cleo", "Done");
        LockScreenTest.screenOff();
        // Reading the rows first idles the looper, so the list is laid out and each row has a
        // position.
        rows();
        View ben = list().getChildAt(1);
        // The press lands in the middle of Ben's row, so pointToPosition gives position 1.
        float y = ben.getTop() + ben.getHeight() / 2f;
        // This 280-px horizontal drag passes NotificationListView's swipe test.
        Touch.draw(list(), 20, y, 300, y);
        assertEquals("[Anna/Lunch?, Cleo/Done]", rows());
        LockScreenOverlay overlay = LockScreenOverlay.instance;
        // All four parallel lists are down to two entries.
        assertEquals("[Anna, Cleo] 2 2 2", overlay.notificationTitles + " " + overlay.notificationTexts.size()
                + " " + overlay.notificationLargeIcons.size() + " " + overlay.notificationIcons.size());
    }

    @Test
    public void withoutAccessTheListIsEmpty() {
        LockScreenTest.screenOff();
        // The monitor was never connected. An empty message to the overlay's handler forces a
        // refill, which finds nothing.
        LockScreenOverlay.getHandler().sendEmptyMessage(0);
        assertEquals("[]", rows());
    }

    @Test
    public void belowApi19NotificationsWithoutExtrasAreLeftOut() {
        monitor.onListenerConnected();
        post(1, "Anna", "Lunch?");
        LockScreenTest.screenOff();
        // SDK_INT is set to 18 through reflection. Notification.extras exists only from API 19,
        // and the collected titles come back empty.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 18);
        LockScreenOverlay.instance.collectNotifications();
        assertEquals("[]", LockScreenOverlay.instance.notificationTitles.toString());
    }
}
