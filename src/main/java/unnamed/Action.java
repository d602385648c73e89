package unnamed;

import ads.Interstitial;

/**
 * Work deferred behind the action gate: perform runs when the gate lets it, onComplete after it.
 */
public class Action {
    public void perform() {
    }

    public void onComplete() {
    }

    /**
     * Shows the gate with this action when it is ready, else performs the action at once.
     */
    public void runThrough(Interstitial gate) {
        if (gate.isReady()) {
            // Set before show, so the gate holds this action when it is shown.
            gate.setAction(this);
            gate.show();
        } else {
            // When the gate is not ready, the action runs at once, so it never waits on the gate.
            perform();
        }
    }
}
