/*
 * Adapts a one-argument callback into a no-argument action: invoking it passes the stored
 * failureReason to scope and returns Unit.
 */
package account2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.provisioning3.AccountError;

import kotlin.Unit;

public final class ActionInvoker implements Function0 {
    public final int mode;
    public final Function1 scope;
    public final AccountError failureReason;

    /**
     * mode is taken last, after the callback and the value it will receive.
     */
    public ActionInvoker(Function1 scope, AccountError failureReason, int i) {
        this.mode = i;
        this.scope = scope;
        this.failureReason = failureReason;
    }

    @Override
    public final Object invoke() {
        // Any mode value, 0 or otherwise, ends in the same scope call with failureReason.
        switch (this.mode) {
            case 0:
                Function1 function1 = this.scope;
                function1.invoke(this.failureReason);
                return Unit.INSTANCE;
            default:
                Function1 function12 = this.scope;
                function12.invoke(this.failureReason);
                return Unit.INSTANCE;
        }
    }
}
