/*
 * Resume frame for ApplianceCommandHandler.sendStateCommand. It stores the resume value, flags
 * label, and calls sendStateCommand again with itself, returning that call's result unwrapped.
 */
package app.appliance.command;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeFetchB extends ContinuationImpl {

    public int label;

    public Object result;

    public final ApplianceCommandHandler applianceCommandHandler;

    public ResumeFetchB(ApplianceCommandHandler applianceCommandHandler, Continuation continuation) {
        super(continuation);
        this.applianceCommandHandler = applianceCommandHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this frame as resuming, so the callee continues from its saved label.
        this.label |= Integer.MIN_VALUE;
        return this.applianceCommandHandler.sendStateCommand(null, null, null, this);
    }
}
