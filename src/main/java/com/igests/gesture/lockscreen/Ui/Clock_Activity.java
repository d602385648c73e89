package com.igests.gesture.lockscreen.Ui;

/**
 * The clock styles that KEY_INDEX_CLOCK picks from, as DateFormat patterns.
 */
public class Clock_Activity {
    /**
     * Indexed by KEY_INDEX_CLOCK. HH shows the hour 0 to 23; hh with a shows 1 to 12 with AM or
     * PM.
     */
    public static final String[] clockStyles = {"HH:mm", "hh:mm a"};
}
