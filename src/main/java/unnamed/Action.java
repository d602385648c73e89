package unnamed;

/**
 * Work deferred behind the action gate: perform runs when the gate lets it, onComplete after it.
 */
public class Action {
    public void perform() {
    }

    public void onComplete() {
    }
}
