/*
 * Continuation for a suspending process call on ApplianceSuspendable: invokeSuspend keeps the
 * resume value in result, marks suspendState, and calls process again with null and this same
 * continuation, so the call picks up where it stopped.
 */
package app.appliance.ui4;

import devices.ApplianceSuspendable;

public final class SuspendingCallback extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ApplianceSuspendable owner;
    public Object result;
    public int suspendState;

    public SuspendingCallback(ApplianceSuspendable applianceSuspendable, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this.owner = applianceSuspendable;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the resumed call that it continues a suspended run.
        this.suspendState |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
