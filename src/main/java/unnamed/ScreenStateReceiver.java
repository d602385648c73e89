/*
 * Routes broadcasts to the overlay: a battery change updates the battery display, and any other
 * action refreshes the clock.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Keeps the overlay's clock and battery current.
 */
public class ScreenStateReceiver extends BroadcastReceiver {
    public final LockScreenOverlay overlay;

    public ScreenStateReceiver(LockScreenOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            // Missing extras read as 0. "status" carries a BatteryManager status code and "level"
            // carries the charge level.
            overlay.updateBattery(intent.getIntExtra("status", 0), intent.getIntExtra("level", 0));
        } else {
            LockScreenOverlay.getClockView(overlay).updateTime();
        }
    }
}
