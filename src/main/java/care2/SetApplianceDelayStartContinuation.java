/*
 * Holds the suspended state of SetApplianceDelayStart.setDelayStart; useCase and the
 * DelayStartInput request keep values across a suspension.
 */
package care2;

import com.ixretra.oneapp.care.appliance.domain.usecases.SetApplianceDelayStart;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SetApplianceDelayStartContinuation extends ContinuationImpl {
    public Object result;
    public final SetApplianceDelayStart this$0;
    public int label;
    public SetApplianceDelayStart useCase;
    public DelayStartInput request;

    public SetApplianceDelayStartContinuation(SetApplianceDelayStart setApplianceDelayStart, Continuation continuation) {
        super(continuation);
        this.this$0 = setApplianceDelayStart;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call for the use case.
        this.label |= Integer.MIN_VALUE;
        // On resume, setDelayStart is entered again with null and this continuation carrying the
        // saved result, label and fields.
        return this.this$0.setDelayStart(null, this);
    }
}
