/*
 * Switch callback for the lock screen toggle. It relabels the status view and saves the new state
 * in KEY_ENABLE_LOCKSCREEN. When on, it starts LockStateService and broadcasts ENABLED to this
 * package; when off, it broadcasts DISABLED.
 */
package unnamed;

import android.content.Intent;

import com.igests.gesture.lockscreen.R;
import com.igests.gesture.lockscreen.Service.LockStateService;
import com.igests.gesture.lockscreen.Ui.Gesture_Lock_Activity;
import com.igests.gesture.lockscreen.Ui.Settings_Activity;
import com.sevenheaven.iosswitch.ShSwitchView;

public class LockscreenSwitchListener implements ShSwitchView.a {
    public final Settings_Activity activity;

    public LockscreenSwitchListener(Settings_Activity settings_Activity) {
        this.activity = settings_Activity;
    }

    @Override
    public void a(boolean isOn) {
        boolean wasEnabled = Preferences.getBoolean("KEY_ENABLE_LOCKSCREEN", true);
        Settings_Activity.getLockscreenStatusView(this.activity).setText(isOn ? R.string.s_lockscreen_enabled : R.string.s_lockscreen_disabled);
        // Only a real change is saved. When disabling with a gesture set, Gesture_Lock_Activity
        // starts with request code 14 and the method returns before saving or broadcasting.
        if (isOn != wasEnabled) {
            // Turning the lock screen off while a gesture is set requires verifying the gesture first
            if (!isOn && Preferences.getBoolean("ENABLE_GESTURE", false)) {
                this.activity.startActivityForResult(new Intent(this.activity, Gesture_Lock_Activity.class).putExtra("verify_n_create", false), 14);
                return;
            }
            Preferences.putBoolean("KEY_ENABLE_LOCKSCREEN", isOn);
        }
        // This also runs when the value did not change, so the service start and broadcast repeat.
        if (isOn) {
            this.activity.startService(new Intent(this.activity.getApplicationContext(), LockStateService.class));
            this.activity.sendBroadcast(new Intent("ENABLED").setPackage(this.activity.getPackageName()));
        } else {
            this.activity.sendBroadcast(new Intent("DISABLED").setPackage(this.activity.getPackageName()));
        }
    }
}
