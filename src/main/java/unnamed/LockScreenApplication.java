package unnamed;

import android.app.Application;

/**
 * Sets up the settings and haptic feedback once, before any screen or service runs.
 */
public class LockScreenApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Settings come first, because HapticFeedback and everything after it read them.
        Preferences.init(this);
        HapticFeedback.init(this);
    }
}
