/*
 * Resume frame for ApplianceCommandHandler.sendCommand. It stores the resume value, flags label,
 * and calls sendCommand again with this frame, returning its result as is.
 */
package app.appliance.command;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeFlushZ extends ContinuationImpl {

    public int label;

    public Object result;

    public final ApplianceCommandHandler applianceCommandHandler;

    public ResumeFlushZ(ApplianceCommandHandler applianceCommandHandler, Continuation continuation) {
        super(continuation);
        this.applianceCommandHandler = applianceCommandHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so sendCommand continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.applianceCommandHandler.sendCommand(null, null, this);
    }
}
