/*
 * Gated step that refreshes the Settings_Activity action gate, then opens Wallpaper_Activity for a
 * result under request code 4.
 */
package unnamed;

import android.content.Intent;

import com.igests.gesture.lockscreen.Ui.Settings_Activity;
import com.igests.gesture.lockscreen.Ui.Wallpaper_Activity;

public class WallpaperSetupAction extends Action {

    public final Settings_Activity activity;

    public WallpaperSetupAction(Settings_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void perform() {
        super.perform();
        Settings_Activity.refreshActionGate(activity);
        activity.startActivityForResult(new Intent(
                activity.getApplicationContext(),
                Wallpaper_Activity.class), 4);
    }
}
