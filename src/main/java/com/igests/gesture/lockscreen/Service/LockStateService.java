/*
 * Keeps one receiver registered for the service's lifetime. On screen-off it shows the lock screen
 * through the controller when KEY_ENABLE_LOCKSCREEN is set, which defaults to true. On the
 * DISABLED broadcast it stops itself. The controller is built before the receiver is registered,
 * so onReceive can rely on it being there.
 */
package com.igests.gesture.lockscreen.Service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import unnamed.LayoutController;
import unnamed.Preferences;

/**
 * While running, shows the lock screen when the screen turns off; DISABLED stops it.
 */
public class LockStateService extends Service {
    private LayoutController controller;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("DISABLED".equals(intent.getAction())) {
                stopSelf();
            } else if (Preferences.getBoolean("KEY_ENABLE_LOCKSCREEN", true)) {
                controller.show();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        controller = new LayoutController(this);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction("DISABLED");
        // Not exported, so only this app can deliver DISABLED; Settings_Activity sends it with
        // setPackage.
        registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY has the system recreate the service after it is killed, which runs onCreate
        // again and registers the receiver again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
