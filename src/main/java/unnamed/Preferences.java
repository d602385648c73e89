package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

/**
 * The app's settings, kept in one SharedPreferences file set up when the app starts.
 */
public class Preferences {
    /**
     * The score a gesture prediction must beat, one per level of the level dialog, lowest first.
     */
    public static final double[] GESTURE_THRESHOLDS = {1.5, 3.0, 6.0};

    /**
     * Null until init; every method here throws NullPointerException before it runs.
     */
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static void putInt(String key, int value) {
        // apply writes in the background, but getters see the new value at once.
        preferences.edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public static void saveSelection(int level) {
        putInt("KEY_GESTURE_LEVEL", level);
    }

    public static double getGestureThreshold() {
        // The saved level is an index: 0 gives 1.5 and 2 gives 6.0. A stored value outside 0 to 2
        // throws ArrayIndexOutOfBoundsException.
        return GESTURE_THRESHOLDS[getInt("KEY_GESTURE_LEVEL", 0)];
    }

    /**
     * The saved wallpaper picture, or null when none is stored or the file is gone.
     */
    public static File getWallpaperFile() {
        String path = preferences.getString("KEY_WALLPAPER_PATH", null);
        // Checked on every call, so a picture deleted after saving gives null.
        return path != null && new File(path).exists() ? new File(path) : null;
    }

    public static void setWallpaperPath(String path) {
        preferences.edit().putString("KEY_WALLPAPER_PATH", path).apply();
    }

    public static String getSavedPin() {
        // Null when no PIN has been saved.
        return preferences.getString("KEY_PIN", null);
    }

    public static void savePin(String pin) {
        preferences.edit().putString("KEY_PIN", pin).apply();
    }
}
