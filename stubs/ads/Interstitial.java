/*
 * Stand-in for the interstitial ad service, which is not rebuilt: it is loaded once load() is
 * called, and show() closes at once, unloaded, running the gated action and then its completion.
 */
package ads;

import unnamed.Action;

public class Interstitial {
    private boolean loaded;
    private Action action;

    public void load() {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isReady() {
        return loaded;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public void setCallback(Action callback) {
        this.action = callback;
    }

    public void show() {
        Action shown = action;
        loaded = false;
        action = null;
        if (shown != null) {
            shown.perform();
            shown.onComplete();
        }
    }
}
