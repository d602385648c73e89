/*
 * Switch callback that saves the live wallpaper toggle under KEY_SHOW_LIVEWALLPAPER.
 * LockScreenOverlay reads that flag in setupView and registerReceivers to hide the battery area
 * and skip battery broadcasts.
 */
package unnamed;

import com.igests.gesture.lockscreen.Ui.Settings_Activity;
import com.sevenheaven.iosswitch.ShSwitchView;

public class LiveWallpaperSwitchListener implements ShSwitchView.a {
    public final Settings_Activity activity;

    public LiveWallpaperSwitchListener(Settings_Activity settings_Activity) {
        this.activity = settings_Activity;
    }

    @Override
    public void a(boolean isOn) {
        Preferences.putBoolean("KEY_SHOW_LIVEWALLPAPER", isOn);
    }
}
