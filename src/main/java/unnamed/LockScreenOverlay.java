/*
 * Builds and feeds the lock screen overlay. setupView adds the clock, finds the battery views,
 * fills the notification list inside a Service_Layout, and registers screenReceiver for time and,
 * unless the live wallpaper flag is set, battery broadcasts. The four notification lists are
 * created in setupView and shared by reference with NotificationAdapter, so collectNotifications
 * must not run before setupView or it would hit null lists. updateBattery, registerReceivers and
 * unregisterReceivers do nothing until setupView has set the views they check.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igests.gesture.lockscreen.R;
import com.igests.gesture.lockscreen.Service.NotificationMonitor;
import com.igests.gesture.lockscreen.Ui.Clock_Activity;
import com.igests.gesture.lockscreen.View.Clock_View;
import com.igests.gesture.lockscreen.View.Service_Layout;

import java.util.ArrayList;

public class LockScreenOverlay {
    /**
     * Created when the class loads. The empty constructor leaves every view and list null until
     * setupView runs.
     */
    public static LockScreenOverlay instance = new LockScreenOverlay();
    /**
     * The receiver is built around this overlay, registered by registerReceivers and removed by
     * unregisterReceivers.
     */
    public BroadcastReceiver screenReceiver = new ScreenStateReceiver(this);
    public Clock_View clockView;
    public TextView batteryText;
    public ImageView batteryIcon;
    public NotificationListView notificationListView;
    public NotificationAdapter notificationAdapter;
    public LinearLayout notificationContainer;

    /**
     * The four lists are parallel: index i in each belongs to the same notification.
     * collectNotifications clears and adds to all four together, so their sizes always match.
     */
    public ArrayList<String> notificationTitles;
    public ArrayList<String> notificationTexts;
    public ArrayList<Bitmap> notificationLargeIcons;
    public ArrayList<Bitmap> notificationIcons;

    public static final Handler handler = new MainThreadHandler();

    public LockScreenOverlay() {
    }

    /**
     * Refills the four lists from NotificationMonitor's current notifications and returns a text
     * listing every notification seen. If the monitor returns null, the lists keep their old
     * contents and an empty string is returned.
     */
    public final String collectNotifications() {
        StatusBarNotification[] activeNotifications = NotificationMonitor.getCurrentNotifications();
        String notificationInfo = "";
        if (activeNotifications != null) {
            notificationTitles.clear();
            notificationTexts.clear();
            notificationLargeIcons.clear();
            notificationIcons.clear();
            notificationInfo = "";
            for (int i = 0; i < activeNotifications.length; i++) {
                // Below API level 19 there are no extras, so the notification has no title and is
                // left out.
                Bundle extras = new Bundle();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    extras = activeNotifications[i].getNotification().extras;
                }

                // These keys are the framework's Notification.EXTRA_TITLE, EXTRA_TEXT,
                // EXTRA_LARGE_ICON and EXTRA_SMALL_ICON.
                String notificationTitle = extras.getString("android.title");
                CharSequence notificationTextSequence = extras.getCharSequence("android.text");
                Bitmap notificationLargeIcon = bitmapExtra(extras, "android.largeIcon");
                Bitmap notificationIcon = bitmapExtra(extras, "android.icon");

                // Untitled notifications are kept out of the lists but still appear in the
                // returned text.
                if (notificationTitle != null) {
                    notificationTitles.add(notificationTitle);
                    // Concatenation turns a missing text into the string "null" rather than a null
                    // entry.
                    notificationTexts.add("" + notificationTextSequence);
                    notificationLargeIcons.add(notificationLargeIcon);
                    notificationIcons.add(notificationIcon);
                }
                // Each pass prepends, so with three notifications the text reads entry 2, then 1,
                // then 0.
                notificationInfo = i + "   " + notificationTitle + "\n    " + notificationTextSequence + "    \n     " + notificationInfo;
            }
        }

        return notificationInfo;
    }

    /**
     * From API 23 on, a notification's icons may be Icon objects; only a Bitmap is listed, else null.
     */
    private static Bitmap bitmapExtra(Bundle extras, String key) {
        Object value = extras.get(key);
        return value instanceof Bitmap ? (Bitmap) value : null;
    }

    public static Handler getHandler() {
        return handler;
    }

    public static Clock_View getClockView(LockScreenOverlay lockScreenOverlay) {
        return lockScreenOverlay.clockView;
    }

    public static NotificationListView getNotificationListView(LockScreenOverlay lockScreenOverlay) {
        return lockScreenOverlay.notificationListView;
    }

    /**
     * For example, level 30 shows battery3 and
     * level 10 shows battery1. A level of 0 or below leaves the icon unchanged.
     */
    public void updateBattery(int status, int level) {
        // batteryText is null until setupView has looked it up, so early broadcasts are ignored.
        if (this.batteryText != null) {
            this.batteryText.setText(String.valueOf(level) + "%");
            // Charging takes precedence over the level, so a charging battery at 5% shows
            // battery_charging and not battery1.
            if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                this.batteryIcon.setImageResource(R.drawable.battery_charging);
            } else if (level > 0 && level <= 10) {
                this.batteryIcon.setImageResource(R.drawable.battery1);
            } else if (level > 10 && level <= 25) {
                this.batteryIcon.setImageResource(R.drawable.battery2);
            } else if (level > 25 && level <= 50) {
                this.batteryIcon.setImageResource(R.drawable.battery3);
            } else if (level > 50 && level <= 75) {
                this.batteryIcon.setImageResource(R.drawable.battery4);
            } else if (level > 75) {
                this.batteryIcon.setImageResource(R.drawable.battery5);
            }
        }
    }

    /**
     * The clock style comes from KEY_INDEX_CLOCK, default 0, which must be a valid index into
     * Clock_Activity.clockStyles. Order matters: the lists must exist before the adapter is built
     * and collectNotifications runs, and registerReceivers needs clockView already set.
     */
    public void setupView(Context context, Service_Layout service_Layout) {
        this.clockView = Clock_View.create(context, Clock_Activity.clockStyles[Preferences.getInt("KEY_INDEX_CLOCK", 0)]);
        ((FrameLayout) service_Layout.findViewById(R.id.frame_clock_container)).addView(this.clockView);
        if (Preferences.getBoolean("KEY_SHOW_LIVEWALLPAPER", false)) {
            // INVISIBLE keeps the battery area's space while hiding it under the live wallpaper.
            service_Layout.findViewById(R.id.lin_battery).setVisibility(View.INVISIBLE);
        }
        this.batteryText = service_Layout.findViewById(R.id.tbattery_value);
        this.batteryIcon = service_Layout.findViewById(R.id.battery_inidi);

        notificationTitles = new ArrayList<String>();
        notificationTexts = new ArrayList<String>();
        notificationLargeIcons = new ArrayList<Bitmap>();
        notificationIcons = new ArrayList<Bitmap>();

        // The list_view layout serves as a container into which the NotificationListView is added.
        notificationContainer = service_Layout.findViewById(R.id.list_view);
        notificationListView = new NotificationListView(context);
        notificationContainer.addView(notificationListView);

        notificationAdapter = new NotificationAdapter(context, notificationTitles, notificationTexts, notificationLargeIcons, notificationIcons);

        // The lists are filled before the adapter is attached, so the first layout already shows
        // the current notifications.
        collectNotifications();
        notificationListView.setAdapter(notificationAdapter);

        notificationListView.setOnRemoveListener(new NotificationRemoveListener());

        registerReceivers(context);
    }

    /**
     * unregisterReceiver throws if the receiver was never registered; that exception is swallowed.
     * The clockView check skips the call when setupView has not run.
     */
    public void unregisterReceivers(Context context) {
        if (context != null && this.clockView != null) {
            try {
                context.unregisterReceiver(this.screenReceiver);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Refreshes the clock at once, then listens for minute ticks and for time or time zone
     * changes. Battery updates are requested only when the live wallpaper flag is off, matching
     * setupView hiding the battery area when it is on.
     */
    public void registerReceivers(Context context) {
        if (context != null && this.clockView != null) {
            this.clockView.updateTime();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.TIME_TICK");
            intentFilter.addAction("android.intent.action.TIMEZONE_CHANGED");
            intentFilter.addAction("android.intent.action.TIME_SET");
            if (!Preferences.getBoolean("KEY_SHOW_LIVEWALLPAPER", false)) {
                intentFilter.addAction("android.intent.action.BATTERY_CHANGED");
            }
            context.registerReceiver(this.screenReceiver, intentFilter);
        }
    }

    /**
     * Called by NotificationListView when an entry is removed. It asks the list to remove that
     * row, passing a NotificationRemovedCallback that carries the position and entry.
     */
    class NotificationRemoveListener implements NotificationListView.RemoveListener {
        public NotificationRemoveListener() {
        }

        @Override
        public void onNotificationRemoved(int position, NotificationListView.NotificationEntry entry) {
            LockScreenOverlay.getNotificationListView(LockScreenOverlay.this).removeItem(position, new NotificationRemovedCallback(this, position, entry));
        }
    }
}
