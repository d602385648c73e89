/*
 * Spinner listener for the wallpaper screen. Each selection records the index on the activity and
 * as the static last position, then applies and shows the activity's current selection.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.igests.gesture.lockscreen.Ui.Wallpaper_Activity;

public class WallpaperSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final Wallpaper_Activity activity;

    public WallpaperSpinnerListener(Wallpaper_Activity wallpaper_Activity) {
        this.activity = wallpaper_Activity;
    }

    /**
     * The setters run first; the selection is then read once for applySelection and once for
     * showSelection.
     */
    public final void selectWallpaper(int position) {
        Wallpaper_Activity.setSelectedIndex(this.activity, position);
        Wallpaper_Activity.setLastPosition(position);
        Wallpaper_Activity.applySelection(this.activity, Wallpaper_Activity.getSelection(this.activity));
        Wallpaper_Activity.showSelection(this.activity, Wallpaper_Activity.getSelection(this.activity));
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        selectWallpaper(position);
        // Even positions (0, 2, 4 and so on) show the interstitial when it has loaded, with
        // WallpaperCompleteCallback reloading it afterwards. Odd positions, or an unloaded
        // interstitial, skip it.
        if (position % 2 == 0 && this.activity.interstitial.isLoaded()) {
            this.activity.interstitial.setCallback(new WallpaperCompleteCallback(this));
            this.activity.interstitial.show();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
