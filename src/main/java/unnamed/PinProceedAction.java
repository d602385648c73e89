package unnamed;

import com.igests.gesture.lockscreen.Util.PIN_Lock_Layout;

/**
 * Gate-deferred action that hands a correct PIN on to the handler.
 */
public class PinProceedAction extends Action {

    public final PinLockHandler handler;

    public final PIN_Lock_Layout.Mode mode;

    public PinProceedAction(PinLockHandler handler, PIN_Lock_Layout.Mode mode) {
        this.handler = handler;
        this.mode = mode;
    }

    @Override
    public void perform() {
        // The base perform runs first, then the PIN is handed on with the pad's mode.
        super.perform();
        handler.proceed(mode);
    }
}
