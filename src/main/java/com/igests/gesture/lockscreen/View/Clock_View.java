/*
 * A large, centred TextView that shows the current time in the pattern it was created with; the
 * text changes only when updateTime is called.
 */
package com.igests.gesture.lockscreen.View;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The lock screen's clock, showing the time in one of Clock_Activity's styles.
 */
public class Clock_View extends TextView {
    private String style;

    public Clock_View(Context context) {
        super(context);
    }

    public static Clock_View create(Context context, String style) {
        Clock_View view = new Clock_View(context);
        view.style = style;
        view.setTextSize(56);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    public void updateTime() {
        // style is set only by create. For example, "hh:mm a" gives a 12-hour time with AM or PM.
        setText(DateFormat.format(style, System.currentTimeMillis()));
    }
}
