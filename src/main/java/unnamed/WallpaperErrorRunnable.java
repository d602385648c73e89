/*
 * Reports a failed wallpaper operation by hiding the activity's progress image and showing a short
 * error toast. Because it touches views, it must run on the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.igests.gesture.lockscreen.R;
import com.igests.gesture.lockscreen.Ui.Wallpaper_Activity;

public class WallpaperErrorRunnable implements Runnable {
    public final Wallpaper_Activity activity;

    public WallpaperErrorRunnable(Wallpaper_Activity wallpaper_Activity) {
        this.activity = wallpaper_Activity;
    }

    @Override
    public void run() {
        this.activity.findViewById(R.id.progress_image).setVisibility(View.GONE);
        Toast.makeText(this.activity.getApplicationContext(), "Error occured", Toast.LENGTH_SHORT).show();
    }
}
