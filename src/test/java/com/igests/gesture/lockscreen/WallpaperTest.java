/*
 * Covers the wallpaper chooser: a spinner of built-in backgrounds and a gallery pick that is
 * decoded off the main thread. The chosen index and any saved picture are read back through
 * Preferences and by rendering the lock screen after the screen turns off. pick() plays the
 * gallery's part by answering the chooser's GET_CONTENT request with a file Uri, then waits for
 * the toast that ends the background work. Native graphics mode makes a file that is not an image
 * fail to decode.
 */
package com.igests.gesture.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import com.igests.gesture.lockscreen.Ui.Wallpaper_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.Preferences;

// Real decoding, so that a file that is not an image fails to decode as on a device.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    private static Wallpaper_Activity open() {
        return Robolectric.buildActivity(Wallpaper_Activity.class).setup().get();
    }

    /** Picks the file in the gallery and waits until the chooser has handled it. */
    private static void pick(Wallpaper_Activity chooser, File picture) throws Exception {
        chooser.findViewById(R.id.button_gallery).performClick();
        // Clicking gallery must start a GET_CONTENT request for a result; this consumes that
        // launch.
        Intent gallery = shadowOf(chooser).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadowOf(chooser).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The progress view is already visible once the result is delivered, before decoding ends.
        assertEquals(View.VISIBLE, chooser.findViewById(R.id.progress_image).getVisibility());
        // Waits up to about five seconds (500 tries of 10 ms), idling the main looper between
        // tries so the worker's posted toast can appear.
        Touch.waitFor(() -> ShadowToast.getLatestToast() != null);
    }

    private static int lockScreenWallpaper() throws Exception {
        // Shows the lock screen after the screen turns off and reads the colour of its wallpaper.
        return LockScreenTest.wallpaperColour(LockScreenTest.screenOff().get(0));
    }

    @Test
    public void openingFillsTheSpinnerAndPreviewsTheStoredOne() {
        // Positions count from zero while the drawables count from one: index 6 previews bg7, and
        // index 4 below gives bg5.
        Preferences.putInt("KEY_INDEX_WALLPAPER", 6);
        Wallpaper_Activity chooser = open();
        Spinner spinner = chooser.findViewById(R.id.spinner_wallpaper);
        assertEquals(10, spinner.getCount());
        assertEquals(6, spinner.getSelectedItemPosition());
        assertEquals(R.drawable.bg7, shadowOf(((ImageView) chooser.findViewById(R.id.image_preview)).getDrawable()).getCreatedFromResId());
        // The interstitial has been loaded by the time the chooser opens.
        assertTrue(chooser.interstitial.isLoaded());
    }

    @Test
    public void choosingAWallpaperStoresItForTheLockScreen() throws Exception {
        Wallpaper_Activity chooser = open();
        ((Spinner) chooser.findViewById(R.id.spinner_wallpaper)).setSelection(4);
        // The Spinner calls its selection listener through the main looper, so the index is stored
        // only after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, Preferences.getInt("KEY_INDEX_WALLPAPER", 0));
        assertEquals(R.drawable.bg5, shadowOf(((ImageView) chooser.findViewById(R.id.image_preview)).getDrawable()).getCreatedFromResId());
        assertEquals(0xffe65100, lockScreenWallpaper());
    }

    @Test
    public void pickedPictureIsSavedAndShownOnTheLockScreen() throws Exception {
        // Set on first to show that a picked picture turns live wallpaper off.
        Preferences.putBoolean("KEY_SHOW_LIVEWALLPAPER", true);
        Wallpaper_Activity chooser = open();
        File picture = new File(chooser.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 40x20 solid green PNG, small enough to show the scaling to the screen size.
            Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xff00ff00);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pick(chooser, picture);
        // The toast text has a trailing space.
        assertEquals("Background Changed ", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        assertTrue(chooser.isFinishing());
        assertFalse(Preferences.getBoolean("KEY_SHOW_LIVEWALLPAPER", true));
        Bitmap saved = android.graphics.BitmapFactory.decodeFile(Preferences.getWallpaperFile().getPath());
        // Scaled to the larger side of Robolectric's 320x470 screen.
        assertEquals(470, saved.getWidth());
        // Saved as JPEG, which may shift the blue channel by a little.
        assertEquals(0xff00ff00, lockScreenWallpaper(), 2);
    }

    @Test
    public void pictureThatCannotBeDecodedShowsAnError() throws Exception {
        // The file ends in .txt and holds plain text, so decoding it fails.
        Wallpaper_Activity chooser = open();
        File notAPicture = new File(chooser.getCacheDir(), "notes.txt");
        try (FileOutputStream out = new FileOutputStream(notAPicture)) {
            out.write("not an image".getBytes());
        }
        pick(chooser, notAPicture);
        assertEquals("Error occured", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, chooser.findViewById(R.id.progress_image).getVisibility());
        // No wallpaper file is stored after a failed decode.
        assertNull(Preferences.getWallpaperFile());
        // The chooser stays open on an error, so another picture can be picked.
        assertFalse(chooser.isFinishing());
    }
}
