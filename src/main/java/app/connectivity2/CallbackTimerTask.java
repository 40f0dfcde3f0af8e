/*
 * A java.util.TimerTask whose run casts the held DispatchHolder's primary to CareActionRunner and
 * invokes it, so primary must be that type or run throws ClassCastException.
 */
package app.connectivity2;

import app.care.cleaning.CareActionRunner;
import app.core.DispatchHolder;
import java.util.TimerTask;

public final class CallbackTimerTask extends TimerTask {
    public final DispatchHolder callback;

    public CallbackTimerTask(DispatchHolder dispatchHolder) {
        this.callback = dispatchHolder;
    }

    @Override
    public final void run() {
        ((CareActionRunner) this.callback.primary).invoke();
    }
}
