/*
 * Interstitial callback set by WallpaperSpinnerListener: after the base completion handling, it
 * asks the wallpaper activity to reload its interstitial.
 */
package unnamed;

import com.igests.gesture.lockscreen.Ui.Wallpaper_Activity;

public class WallpaperCompleteCallback extends Action {
    public final WallpaperSpinnerListener listener;

    public WallpaperCompleteCallback(WallpaperSpinnerListener wallpaperSpinnerListener) {
        this.listener = wallpaperSpinnerListener;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        Wallpaper_Activity.reloadInterstitial(this.listener.activity);
    }
}
