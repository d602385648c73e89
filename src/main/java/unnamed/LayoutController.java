package unnamed;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.WindowManager;

import com.igests.gesture.lockscreen.View.Service_Layout;

/**
 * Shows the lock screen as an overlay window and takes it away again.
 */
public class LayoutController {
    public final Context context;
    public Service_Layout layout;

    public LayoutController(Context context) {
        this.context = context;
    }

    public void show() {
        // Showing twice is a no-op, so repeated screen-off broadcasts never stack two overlays.
        if (layout != null) {
            return;
        }
        layout = new Service_Layout(context, this);
        int flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // With live wallpaper on, the window lets the system wallpaper show behind the lock screen.
        if (Preferences.getBoolean("KEY_SHOW_LIVEWALLPAPER", false)) {
            flags |= WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER;
        }
        // -1 by -1 is MATCH_PARENT both ways. TYPE_APPLICATION_OVERLAY needs the draw-over-apps
        // permission. TRANSLUCENT lets clear pixels show what lies behind.
        getWindowManager().addView(layout, new WindowManager.LayoutParams(-1, -1,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, flags, PixelFormat.TRANSLUCENT));
    }

    public void hide(boolean animate) {
        if (layout == null) {
            return;
        }
        // LockScreenOverlay.instance must be set by now.
        LockScreenOverlay.instance.unregisterReceivers(context);
        getWindowManager().removeView(layout);
        // Cleared last, so the next show builds a fresh layout.
        layout = null;
    }

    private WindowManager getWindowManager() {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }
}
