package com.igests.gesture.lockscreen.Service;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import unnamed.LockScreenOverlay;

/**
 * Reads the active notifications once the user has granted notification access, and has the lock
 * screen's list refreshed when one is posted or removed.
 */
public class NotificationMonitor extends NotificationListenerService {
    /**
     * Null before onListenerConnected and after onListenerDisconnected.
     */
    private static NotificationMonitor connected;

    @Override
    public void onListenerConnected() {
        connected = this;
    }

    @Override
    public void onListenerDisconnected() {
        connected = null;
    }

    @Override
    public void onNotificationPosted(StatusBarNotification notification) {
        // Posting and removal send the same message 0, so the handler cannot tell which one
        // happened.
        LockScreenOverlay.getHandler().sendEmptyMessage(0);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification notification) {
        LockScreenOverlay.getHandler().sendEmptyMessage(0);
    }

    /**
     * Null, not an empty array, while no listener is connected; callers must check.
     */
    public static StatusBarNotification[] getCurrentNotifications() {
        return connected == null ? null : connected.getActiveNotifications();
    }
}
