/*
 * Interstitial callback that runs the base completion handling, reloads the wallpaper activity's
 * interstitial, and then calls proceedAfterInterstitial on that activity.
 */
package unnamed;

import com.igests.gesture.lockscreen.Ui.Wallpaper_Activity;

public class WallpaperInitCallback extends Action {
    public final Wallpaper_Activity activity;

    public WallpaperInitCallback(Wallpaper_Activity wallpaper_Activity) {
        this.activity = wallpaper_Activity;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        Wallpaper_Activity.reloadInterstitial(this.activity);
        Wallpaper_Activity.proceedAfterInterstitial(this.activity);
    }
}
