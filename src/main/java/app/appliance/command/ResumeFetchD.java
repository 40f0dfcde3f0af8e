/*
 * Resume frame for ApplianceCommandHandler.cancelSchedule. It records the resume value, flags
 * label, and calls cancelSchedule again with this frame, returning the result unchanged.
 */
package app.appliance.command;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeFetchD extends ContinuationImpl {

    public int label;

    public Object result;

    public final ApplianceCommandHandler applianceCommandHandler;

    public ResumeFetchD(ApplianceCommandHandler applianceCommandHandler, Continuation continuation) {
        super(continuation);
        this.applianceCommandHandler = applianceCommandHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so cancelSchedule continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.applianceCommandHandler.cancelSchedule(null, null, this);
    }
}
