/*
 * Shows an interstitial on opening, with a WallpaperInitCallback set on it.
 * proceedAfterInterstitial fills the spinner with the bundled wallpapers, selects the stored
 * KEY_INDEX_WALLPAPER and previews it. applySelection stores a bundled choice and clears any saved
 * picture path. A picture picked from the gallery is handed to a WallpaperSaveTask on a new
 * thread. onSaveFailed posts the error handling to the main-thread handler. The static accessors
 * let the listener, callback and task reach the activity's state.
 */
package com.igests.gesture.lockscreen.Ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import com.igests.gesture.lockscreen.R;

import java.io.File;
import java.util.ArrayList;

import ads.Interstitial;
import unnamed.Preferences;
import unnamed.WallpaperErrorRunnable;
import unnamed.WallpaperInitCallback;
import unnamed.WallpaperItem;
import unnamed.WallpaperSaveTask;
import unnamed.WallpaperSource;
import unnamed.WallpaperSpinnerListener;

/**
 * The wallpaper chooser: one of the bundled wallpapers from the spinner, or a picture from the
 * gallery, saved in the app's storage.
 */
public class Wallpaper_Activity extends Activity {
    public static final int[] wallpapers = {R.drawable.bg1, R.drawable.bg2, R.drawable.bg3, R.drawable.bg4, R.drawable.bg5,
            R.drawable.bg6, R.drawable.bg7, R.drawable.bg8, R.drawable.bg9, R.drawable.bg10};
    public static int lastPosition;

    public Interstitial interstitial = new Interstitial();
    public File wallpaperFile;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ArrayList<WallpaperItem> items;
    private int selectedIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper);
        // Request code 1 is the one onActivityResult checks for the gallery result.
        findViewById(R.id.button_gallery).setOnClickListener(v ->
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1));
        reloadInterstitial(this);
        interstitial.setCallback(new WallpaperInitCallback(this));
        interstitial.show();
    }

    public static void reloadInterstitial(Wallpaper_Activity activity) {
        activity.interstitial.load();
    }

    /**
     * Fills the spinner with the bundled wallpapers and previews the stored one.
     */
    public static void proceedAfterInterstitial(Wallpaper_Activity activity) {
        activity.items = WallpaperSource.loadDefaultBackgrounds(activity);
        Spinner spinner = activity.findViewById(R.id.spinner_wallpaper);
        // Item layout id 0 is never inflated, because getView and getDropDownView both build their
        // own ImageView without calling super.
        spinner.setAdapter(new ArrayAdapter<WallpaperItem>(activity, 0, activity.items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A new ImageView is made on each call and convertView is ignored. Each row is
                // stretched to full width (-1 is MATCH_PARENT) and 160 pixels high.
                ImageView view = new ImageView(getContext());
                view.setScaleType(ImageView.ScaleType.FIT_XY);
                view.setLayoutParams(new AbsListView.LayoutParams(-1, 160));
                view.setImageDrawable(getItem(position).drawable);
                return view;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                return getView(position, convertView, parent);
            }
        });
        // With nothing stored the index is 0, so the first bundled wallpaper is selected and
        // previewed.
        activity.selectedIndex = Preferences.getInt("KEY_INDEX_WALLPAPER", 0);
        spinner.setSelection(activity.selectedIndex, false);
        spinner.setOnItemSelectedListener(new WallpaperSpinnerListener(activity));
        showSelection(activity, getSelection(activity));
    }

    public static void setLastPosition(int position) {
        lastPosition = position;
    }

    public static void setSelectedIndex(Wallpaper_Activity activity, int index) {
        activity.selectedIndex = index;
    }

    public static WallpaperItem getSelection(Wallpaper_Activity activity) {
        return activity.items.get(activity.selectedIndex);
    }

    /**
     * Stores the bundled wallpaper and drops a saved picture, so that the bundled one shows.
     */
    public static void applySelection(Wallpaper_Activity activity, WallpaperItem item) {
        // indexOf gives the item's position in items, for example 2 for the third bundled
        // wallpaper.
        Preferences.putInt("KEY_INDEX_WALLPAPER", activity.items.indexOf(item));
        Preferences.setWallpaperPath(null);
    }

    public static void showSelection(Wallpaper_Activity activity, WallpaperItem item) {
        ((ImageView) activity.findViewById(R.id.image_preview)).setImageDrawable(item.drawable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks, other request codes and results without a content URI are ignored.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            findViewById(R.id.progress_image).setVisibility(View.VISIBLE);
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // Decoding and saving run off the main thread. The screen's width and height in pixels
            // go to the task along with the picked URI.
            new Thread(new WallpaperSaveTask(this, metrics.widthPixels, metrics.heightPixels, data.getData())).start();
        }
    }

    public void onSaveFailed() {
        // Posting to the main-looper handler means the WallpaperErrorRunnable runs on the main
        // thread whichever thread calls this.
        handler.post(new WallpaperErrorRunnable(this));
    }

    public static Handler getHandler(Wallpaper_Activity activity) {
        return activity.handler;
    }
}
