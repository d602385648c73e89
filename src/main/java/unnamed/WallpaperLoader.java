/*
 * Runnable that picks a wallpaper stream, decodes it into a Bitmap, and posts a WallpaperApplier
 * to the ImageLoader's main handler, which puts it on the ImageView. The user's file from
 * Preferences is tried first, then the built-in wallpaper at the saved index, then built-in entry
 * 0.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import com.igests.gesture.lockscreen.Ui.Wallpaper_Activity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class WallpaperLoader implements Runnable {

    public final Context context;
    public final ImageView imageView;
    public final ImageLoader loader;

    public WallpaperLoader(ImageLoader loader, Context context, ImageView imageView) {
        this.loader = loader;
        this.context = context;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        InputStream stream = null;
        File f;

        if ((f = Preferences.getWallpaperFile()) != null) {
            try {
                stream = context.getContentResolver()
                        .openInputStream(Uri.fromFile(f));
            } catch (final FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        // Reached when no file is set or opening it threw FileNotFoundException.
        if (stream == null) {
            try {
                stream = context.getResources()
                        .openRawResource(Wallpaper_Activity.wallpapers[Preferences
                                .getInt("KEY_INDEX_WALLPAPER", 0)]);
            } catch (final Exception e) {
                // Any failure with the saved index falls back to entry 0; for example, a saved
                // index of 99 past the end of Wallpaper_Activity.wallpapers lands here.
                stream = context.getResources().openRawResource(
                        Wallpaper_Activity.wallpapers[0]);
            }
        }

        // decodeStream returns null if the data can't be decoded, and that null is passed on to
        // WallpaperApplier.
        final Bitmap wallpaper = BitmapFactory.decodeStream(stream);
        BitmapUtils.close(stream);

        ImageLoader.getMainHandler(loader).post(new WallpaperApplier(this, imageView, wallpaper));
    }
}
