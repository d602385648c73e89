package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * Loads the wallpaper into a view off the main thread.
 */
public class ImageLoader {
    /**
     * Lets work started on the loader thread come back to the main thread, where views may be
     * changed.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void load(Context context, ImageView imageView) {
        // A new thread for each call, so decoding never blocks the main thread.
        new Thread(new WallpaperLoader(this, context, imageView)).start();
    }

    public static Handler getMainHandler(ImageLoader loader) {
        return loader.mainHandler;
    }
}
