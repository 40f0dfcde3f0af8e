/*
 * Resume frame for ApplianceCommandHandler.handleCommand. It records the resume value, flags label
 * and re-enters handleCommand with this frame, passing the result through unchanged.
 */
package app.appliance.command;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeFlushY extends ContinuationImpl {

    public int label;

    public Object result;

    public final ApplianceCommandHandler applianceCommandHandler;

    public ResumeFlushY(ApplianceCommandHandler applianceCommandHandler, Continuation continuation) {
        super(continuation);
        this.applianceCommandHandler = applianceCommandHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so handleCommand picks up at the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.applianceCommandHandler.handleCommand(null, null, null, this);
    }
}
