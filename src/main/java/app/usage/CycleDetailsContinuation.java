/*
 * Suspend frame for GetCycleDetails.loadCycleDetails, with slots for params and a use case across
 * suspension. On resume it stores the result, sets the label's sign bit and calls loadCycleDetails
 * again with null and itself.
 */
package app.usage;

import com.ixretra.oneapp.care.appliance.usageAdvisor.domain.usecases.GetCycleDetails;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CycleDetailsContinuation extends ContinuationImpl {
    public final GetCycleDetails useCase;
    public GetCycleDetails currentUseCase;
    public GetCycleDetailsParams params;
    public Object result;
    public int label;

    public CycleDetailsContinuation(GetCycleDetails getCycleDetails, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.useCase = getCycleDetails;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit sits above the progress bits, so setting it does not disturb the stored
        // step.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.loadCycleDetails(null, this);
    }
}
