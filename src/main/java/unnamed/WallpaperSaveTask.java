/*
 * Job that decodes the picked image at a chosen size, writes it to a new file in the app's files
 * directory, and posts a WallpaperResultRunnable with the outcome to the activity's handler. It
 * sets activity.wallpaperFile, which the result runnable reads, so the field must be assigned
 * before the post.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import com.igests.gesture.lockscreen.Ui.Wallpaper_Activity;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class WallpaperSaveTask implements Runnable {
    public final Wallpaper_Activity activity;
    public final int height;
    public final Uri imageUri;
    public final int width;

    public WallpaperSaveTask(Wallpaper_Activity wallpaper_Activity, int width, int height, Uri uri) {
        this.activity = wallpaper_Activity;
        this.width = width;
        this.height = height;
        this.imageUri = uri;
    }

    @Override
    public void run() {
        OutputStream outputStream = null;
        boolean saved = false;
        boolean written = false;
        // The larger side is passed as the decode size; for example, 1080x1920 gives 1920. When
        // both sides are 0, BitmapUtils' default size is used.
        int size = BitmapUtils.getDefaultSize();
        int max = Math.max(this.width, this.height);
        if (max != 0) {
            size = max;
        }
        try {
            Bitmap bitmap = BitmapUtils.decodeBitmap(this.activity, this.imageUri, size);
            // The current time in the name gives each save its own file.
            this.activity.wallpaperFile = new File(this.activity.getFilesDir(), "wallpaper_at_" + System.currentTimeMillis() + ".png");
            outputStream = this.activity.getContentResolver().openOutputStream(Uri.fromFile(this.activity.wallpaperFile));
            // openOutputStream may return null; then nothing is compressed and a failure result is
            // posted.
            if (outputStream != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                written = true;
            }
            BitmapUtils.closeQuietly(outputStream);
            saved = written;
        } catch (IOException e) {
            BitmapUtils.closeQuietly(null);
        } catch (OutOfMemoryError e) {
            this.activity.onSaveFailed();
            return;
        } catch (Exception e) {
            BitmapUtils.closeQuietly(outputStream);
            this.activity.onSaveFailed();
            return;
        } catch (Throwable e) {
            // Other errors still report whether the image was written
            saved = written;
            BitmapUtils.closeQuietly(null);
        }
        Wallpaper_Activity.getHandler(this.activity).post(new WallpaperResultRunnable(this, saved));
    }
}
