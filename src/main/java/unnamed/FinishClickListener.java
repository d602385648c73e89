/*
 * Click handler that closes the settings activity and, where the platform allows it, every
 * activity below it in the same task.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import com.igests.gesture.lockscreen.Ui.Settings_Activity;

public class FinishClickListener implements View.OnClickListener {
    public final Settings_Activity activity;

    public FinishClickListener(Settings_Activity settings_Activity) {
        this.activity = settings_Activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
        // finishAffinity only exists from API 16, so older devices close just this activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.activity.finishAffinity();
        }
    }
}
