package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Sets a decoded wallpaper on its view. It must run on the main thread.
 */
public class WallpaperApplier implements Runnable {
    public final WallpaperLoader loader;
    public final ImageView imageView;
    public final Bitmap bitmap;

    public WallpaperApplier(WallpaperLoader loader, ImageView imageView, Bitmap bitmap) {
        this.loader = loader;
        this.imageView = imageView;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // Views may only be changed on the thread that made them, so this is posted rather than
        // run on the loader thread.
        imageView.setImageBitmap(bitmap);
    }
}
