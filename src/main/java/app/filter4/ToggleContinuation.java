/*
 * Has the same structure as SendContinuation: it stores label, result and a pending command.
 * Resuming flags the sign bit of label and calls HoodActionHandler.processEvent again with null
 * and itself.
 */
package app.filter4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ToggleContinuation extends ContinuationImpl {
    public final HoodActionHandler command;
    public HoodActionHandler pendingCommand;
    public int label;
    public Object result;

    public ToggleContinuation(HoodActionHandler hoodActionHandler, tA.Continuation continuation) {
        super(continuation);
        this.command = hoodActionHandler;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.command.processEvent(null, this);
    }
}
