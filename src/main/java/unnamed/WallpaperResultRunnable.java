/*
 * Posted by WallpaperSaveTask through the activity's handler to act on the save outcome.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.igests.gesture.lockscreen.R;

public class WallpaperResultRunnable implements Runnable {
    public final WallpaperSaveTask task;
    public final boolean success;

    public WallpaperResultRunnable(WallpaperSaveTask wallpaperSaveTask, boolean success) {
        this.task = wallpaperSaveTask;
        this.success = success;
    }

    @Override
    public void run() {
        // On success, the new file's path is stored as the wallpaper, the live wallpaper flag is
        // cleared, and the activity finishes with RESULT_OK. On failure, the activity's
        // onSaveFailed handles it.
        if (this.success) {
            this.task.activity.findViewById(R.id.progress_image).setVisibility(View.GONE);
            Preferences.setWallpaperPath(this.task.activity.wallpaperFile.getAbsolutePath());
            Preferences.putBoolean("KEY_SHOW_LIVEWALLPAPER", false);
            Toast.makeText(this.task.activity.getApplicationContext(), "Background Changed ", Toast.LENGTH_SHORT).show();
            this.task.activity.setResult(Activity.RESULT_OK);
            this.task.activity.finish();
        } else {
            this.task.activity.onSaveFailed();
        }
    }
}
