/*
 * Deferred step that, once the action gate runs it, refreshes the owning Secure_Activity's gate
 * and then persists the chosen level through Preferences.saveSelection.
 */
package unnamed;

import com.igests.gesture.lockscreen.Ui.Secure_Activity;

public class ApplyLevelAction extends Action {

    public final int level;

    public final LevelDialogListener owner;

    public ApplyLevelAction(LevelDialogListener owner, int level) {
        this.owner = owner;
        this.level = level;
    }

    @Override
    public void perform() {
        super.perform();
        Secure_Activity.refreshActionGate(owner.activity);
        Preferences.saveSelection(level);
    }
}
