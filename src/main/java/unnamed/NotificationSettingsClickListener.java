/*
 * Click handler that opens the system notification listener settings screen by its intent action
 * string; no result is expected, so plain startActivity is used.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.igests.gesture.lockscreen.Ui.Settings_Activity;

public class NotificationSettingsClickListener implements View.OnClickListener {

    public final Settings_Activity activity;

    public NotificationSettingsClickListener(Settings_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(
                "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
    }
}
