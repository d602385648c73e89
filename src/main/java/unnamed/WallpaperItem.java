package unnamed;

import android.graphics.drawable.Drawable;

/**
 * One bundled wallpaper in the chooser.
 */
public class WallpaperItem {
    /**
     * Keeps the drawable as given; nothing here decodes or scales it.
     */
    public final Drawable drawable;

    public WallpaperItem(Drawable drawable) {
        this.drawable = drawable;
    }
}
