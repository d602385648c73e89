/*
 * Binds four switches to stored preferences, and routes the security and wallpaper buttons and the
 * back key through actionGate. A result for request code 14 settles the lock screen switch.
 * RESULT_OK stores KEY_ENABLE_LOCKSCREEN as false and broadcasts DISABLED to this package, which
 * LockStateService answers by stopping. Any other result puts the switch and its label back to
 * enabled. close finishes the activity, and the static getters give the listeners the status
 * labels they update.
 */
package com.igests.gesture.lockscreen.Ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.igests.gesture.lockscreen.R;
import com.sevenheaven.iosswitch.ShSwitchView;

import ads.Interstitial;
import unnamed.FinishClickListener;
import unnamed.LiveWallpaperSwitchListener;
import unnamed.LockscreenSwitchListener;
import unnamed.NotificationSettingsClickListener;
import unnamed.Preferences;
import unnamed.QuickUnlockSwitchListener;
import unnamed.SecureSetupAction;
import unnamed.SettingsCloseAction;
import unnamed.VibrationSwitchListener;
import unnamed.WallpaperSetupAction;

/**
 * The launcher screen: the lock screen, vibration, quick unlock and live wallpaper switches, and
 * the ways to the security, wallpaper and notification access settings.
 */
public class Settings_Activity extends Activity {
    public Interstitial actionGate = new Interstitial();
    private ShSwitchView lockscreenSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // The gate starts loading before any button is wired, so actions run through it later find
        // it already loading.
        refreshActionGate(this);
        // Each listener is told the stored state once, which sets its label and, for the lock
        // screen, starts the service when it is enabled.
        lockscreenSwitch = bind(R.id.switch_lockscreen, "KEY_ENABLE_LOCKSCREEN", true, new LockscreenSwitchListener(this));
        bind(R.id.switch_vibration, "KEY_ENABLE_VIBRATION", true, new VibrationSwitchListener(this));
        bind(R.id.switch_quick_unlock, "KEY_QUICK_UNLOCK", false, new QuickUnlockSwitchListener(this));
        bind(R.id.switch_live_wallpaper, "KEY_SHOW_LIVEWALLPAPER", false, new LiveWallpaperSwitchListener(this));
        findViewById(R.id.button_security).setOnClickListener(v -> new SecureSetupAction(this).runThrough(actionGate));
        findViewById(R.id.button_wallpaper).setOnClickListener(v -> new WallpaperSetupAction(this).runThrough(actionGate));
        findViewById(R.id.button_notification).setOnClickListener(new NotificationSettingsClickListener(this));
        findViewById(R.id.button_close).setOnClickListener(new FinishClickListener(this));
    }

    /**
     * Returns the view so onCreate can keep the lock screen switch, which onActivityResult may
     * turn back on.
     */
    private ShSwitchView bind(int id, String key, boolean defaultValue, ShSwitchView.a listener) {
        ShSwitchView view = findViewById(id);
        view.setOn(Preferences.getBoolean(key, defaultValue));
        view.setOnSwitchStateChangeListener(listener);
        listener.a(view.isOn());
        return view;
    }

    @Override
    public void onBackPressed() {
        // Back goes through SettingsCloseAction and the gate instead of the default finish.
        new SettingsCloseAction(this).runThrough(actionGate);
    }

    public void close() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 14) {
            if (resultCode == RESULT_OK) {
                Preferences.putBoolean("KEY_ENABLE_LOCKSCREEN", false);
                // setPackage keeps the broadcast inside this app, which matches LockStateService's
                // receiver being registered as not exported.
                sendBroadcast(new Intent("DISABLED").setPackage(getPackageName()));
            } else {
                // Every result other than RESULT_OK, a cancel included, restores the switch and
                // its label, since this branch leaves the preference as it was.
                lockscreenSwitch.setOn(true);
                getLockscreenStatusView(this).setText(R.string.s_lockscreen_enabled);
            }
        }
    }

    public static void refreshActionGate(Settings_Activity activity) {
        activity.actionGate.load();
    }

    public static TextView getLockscreenStatusView(Settings_Activity activity) {
        return activity.findViewById(R.id.lockscreen_status);
    }

    public static TextView getVibrationStatusView(Settings_Activity activity) {
        return activity.findViewById(R.id.vibration_status);
    }

    public static TextView getQuickUnlockStatusView(Settings_Activity activity) {
        return activity.findViewById(R.id.quick_unlock_status);
    }
}
