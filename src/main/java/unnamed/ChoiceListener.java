package unnamed;

import android.content.DialogInterface;

/**
 * Told which item of a choice dialog was picked.
 */
public interface ChoiceListener {
    /**
     * which is the picked position; Secure_Activity passes it again as the single element of
     * items.
     */
    void onChoice(DialogInterface dialog, int which, Integer[] items);
}
