/*
 * Builds lists of WallpaperItem from bundled drawables. loadDefaultBackgrounds returns bg1 to bg10
 * and loadBasicBackgrounds returns bg1 to bg6. Each call creates fresh items in the same fixed
 * order, so a list index always maps to the same drawable.
 */
package unnamed;

import android.content.Context;

import com.igests.gesture.lockscreen.R;

import java.util.ArrayList;

public class WallpaperSource {
    /**
     * Each call loads ten drawables through Resources.getDrawable(int), which is deprecated from
     * API 22 but still works. Index 0 holds bg1 and index 9 holds bg10.
     */
    public static ArrayList<WallpaperItem> loadDefaultBackgrounds(Context context) {
        ArrayList<WallpaperItem> backgrounds = new ArrayList<>();
        backgrounds.add(new WallpaperItem(context.getResources().getDrawable(R.drawable.bg1)));
        backgrounds.add(new WallpaperItem(context.getResources().getDrawable(R.drawable.bg2)));
        backgrounds.add(new WallpaperItem(context.getResources().getDrawable(R.drawable.bg3)));
        backgrounds.add(new WallpaperItem(context.getResources().getDrawable(R.drawable.bg4)));
        backgrounds.add(new WallpaperItem(context.getResources().getDrawable(R.drawable.bg5)));
        backgrounds.add(new WallpaperItem(context.getResources().getDrawable(R.drawable.bg6)));
        backgrounds.add(new WallpaperItem(context.getResources().getDrawable(R.drawable.bg7)));
        backgrounds.add(new WallpaperItem(context.getResources().getDrawable(R.drawable.bg8)));
        backgrounds.add(new WallpaperItem(context.getResources().getDrawable(R.drawable.bg9)));
        backgrounds.add(new WallpaperItem(context.getResources().getDrawable(R.drawable.bg10)));
        return backgrounds;
    }

    /**
     * Returns the first six of the default set, so for indexes 0 to 5 both lists refer to the same
     * drawable.
     */
    public static ArrayList<WallpaperItem> loadBasicBackgrounds(Context context) {
        ArrayList<WallpaperItem> backgrounds = new ArrayList<>();
        backgrounds.add(new WallpaperItem(context.getResources().getDrawable(R.drawable.bg1)));
        backgrounds.add(new WallpaperItem(context.getResources().getDrawable(R.drawable.bg2)));
        backgrounds.add(new WallpaperItem(context.getResources().getDrawable(R.drawable.bg3)));
        backgrounds.add(new WallpaperItem(context.getResources().getDrawable(R.drawable.bg4)));
        backgrounds.add(new WallpaperItem(context.getResources().getDrawable(R.drawable.bg5)));
        backgrounds.add(new WallpaperItem(context.getResources().getDrawable(R.drawable.bg6)));
        return backgrounds;
    }
}
