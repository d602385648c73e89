/*
 * Gated step that refreshes the Settings_Activity action gate and then calls close on that
 * activity.
 */
package unnamed;

import com.igests.gesture.lockscreen.Ui.Settings_Activity;

public class SettingsCloseAction extends Action {

    public final Settings_Activity activity;

    public SettingsCloseAction(Settings_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void perform() {
        super.perform();
        Settings_Activity.refreshActionGate(activity);
        activity.close();
    }
}
