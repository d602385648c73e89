/*
 * Inflates the lock screen layout, has LockScreenOverlay set it up, and opens the three-page pager
 * on the middle page. The unlock method follows what is stored. ENABLE_GESTURE adds a gesture view
 * in unlock mode, and a saved PIN adds a verify-mode PIN pad, so both can show together. With
 * neither, a page-change listener holding the controller is attached. A correct PIN hides the
 * screen through the controller, and wrong PINs are counted through HapticFeedback.
 */
package com.igests.gesture.lockscreen.View;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.igests.gesture.lockscreen.R;
import com.igests.gesture.lockscreen.Util.PIN_Lock_Layout;

import unnamed.HapticFeedback;
import unnamed.ImageLoader;
import unnamed.LayoutController;
import unnamed.LayoutPagerAdapter;
import unnamed.LockScreenOverlay;
import unnamed.Preferences;
import unnamed.ServiceGestureListener;
import unnamed.ServicePageChangeListener;

/**
 * The lock screen: clock, battery and notifications on the middle page of three, over the
 * wallpaper. A stored gesture or a saved PIN unlocks it; with neither, a swipe aside does.
 */
public class Service_Layout extends FrameLayout implements PIN_Lock_Layout.LockListener {
    private final LayoutController controller;
    private PIN_Lock_Layout pinLayout;
    private int wrongAttempts;

    public Service_Layout(Context context, LayoutController controller) {
        super(context);
        this.controller = controller;
        inflate(context, R.layout.service_layout, this);
        LockScreenOverlay.instance.setupView(context, this);
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new LayoutPagerAdapter(this));
        // A limit of 2 keeps all three pages built, whichever page is current.
        pager.setOffscreenPageLimit(2);
        // Page 1 is the middle of three, so there is a page to swipe to on either side.
        pager.setCurrentItem(1);
        // With live wallpaper on, ImageLoader does not load a picture into the wallpaper view.
        if (!Preferences.getBoolean("KEY_SHOW_LIVEWALLPAPER", false)) {
            new ImageLoader().load(context, (ImageView) findViewById(R.id.wallpaper));
        }
        LinearLayout lock = findViewById(R.id.lock_container);
        boolean gesture = Preferences.getBoolean("ENABLE_GESTURE", false);
        if (gesture) {
            // The width -1 is MATCH_PARENT, and the height is 600 pixels.
            lock.addView(new Gesture_Lock_View(context, Gesture_Lock_View.Mode.MODE_UNLOCK, new ServiceGestureListener(this, controller)), -1, 600);
        }
        if (Preferences.getSavedPin() != null) {
            pinLayout = new PIN_Lock_Layout(context, PIN_Lock_Layout.Mode.MODE_VERIFY, this);
            lock.addView(pinLayout);
        } else if (!gesture) {
            pager.setOnPageChangeListener(new ServicePageChangeListener(this, controller));
        }
    }

    public static int getWrongAttempts(Service_Layout layout) {
        return layout.wrongAttempts;
    }

    public static void setWrongAttempts(Service_Layout layout, int attempts) {
        layout.wrongAttempts = attempts;
    }

    @Override
    public void onPinCorrect(PIN_Lock_Layout.Mode mode) {
        controller.hide(true);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onPinTyped(PIN_Lock_Layout.Mode mode) {
    }

    @Override
    public void onWrongPin(PIN_Lock_Layout.Mode mode) {
        HapticFeedback.getInstance().countFailedAttempt(pinLayout);
    }
}
