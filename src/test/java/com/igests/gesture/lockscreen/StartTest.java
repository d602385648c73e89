/*
 * Starts the app's launcher activity as a home screen would and prints its layout as text, one
 * line per row. The activity is looked up through the package manager with a MAIN and LAUNCHER
 * intent, then loaded by class name. Each row's children become their text or "[on]"/"[off]" for
 * switches, and a row that is a single text view is printed in parentheses. The printed screen is
 * compared with the one the default preferences give.
 */
package com.igests.gesture.lockscreen;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sevenheaven.iosswitch.ShSwitchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as its host does, and prints the launcher's screen: a line a row. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsTheSwitchesWithStoredDefaults() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.igests.gesture.lockscreen");
        // The query is limited to the app's package; the first match is taken as the launcher.
        String launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
        Activity activity = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), main).setup().get();
        StringBuilder screen = new StringBuilder();
        // The layout's root sits under android.R.id.content; its children are the rows.
        ViewGroup rows = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // The loop condition skips children when the row is not a group; any child that is not
            // a switch must be a TextView, or the cast throws.
            for (int j = 0; row instanceof ViewGroup && j < ((ViewGroup) row).getChildCount(); j++) {
                View view = ((ViewGroup) row).getChildAt(j);
                screen.append(view instanceof ShSwitchView ? (((ShSwitchView) view).isOn() ? "[on]" : "[off]") : ((TextView) view).getText() + " ");
            }
            // A single-view row such as a button prints as "(Security)".
            screen.append(row instanceof ViewGroup ? "\n" : "(" + ((TextView) row).getText() + ")\n");
        }
        System.out.print(screen);
        // Defaults: lock screen and vibration on, quick unlock and live wallpaper off.
        assertEquals("Lock screen Lock screen enabled [on]\nVibration On [on]\nQuick unlock Disabled [off]\nLive wallpaper [off]\n"
                + "(Security)\n(Wallpaper)\n(Notification access)\n(Close)\n", screen.toString());
    }
}
