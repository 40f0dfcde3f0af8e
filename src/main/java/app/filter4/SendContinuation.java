/*
 * Holds the step label, the last result and a spare command slot while
 * HoodActionHandler.processEvent is suspended. Resuming sets the sign bit of label and re-enters
 * processEvent with a null first argument and this object.
 */
package app.filter4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendContinuation extends ContinuationImpl {
    public final HoodActionHandler command;
    public HoodActionHandler pendingCommand;
    public int label;
    public Object result;

    public SendContinuation(HoodActionHandler hoodActionHandler, tA.Continuation continuation) {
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
