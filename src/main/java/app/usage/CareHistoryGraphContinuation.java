/*
 * Suspend frame for GetCareHistoryGraph.loadCareHistoryGraph. It keeps the use case, a label, and
 * slots for an appliance and use case across suspension. On resume it stores the result, sets the
 * label's sign bit and calls loadCareHistoryGraph again with null and itself.
 */
package app.usage;

import app.appliance13.ApplianceModel;
import com.ixretra.oneapp.care.appliance.usageAdvisor.domain.usecases.GetCareHistoryGraph;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CareHistoryGraphContinuation extends ContinuationImpl {
    public Object result;
    public final GetCareHistoryGraph useCase;
    public GetCareHistoryGraph currentUseCase;
    public int label;
    public ApplianceModel appliance;

    public CareHistoryGraphContinuation(GetCareHistoryGraph getCareHistoryGraph, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.useCase = getCareHistoryGraph;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added, so the low bits of label, which hold progress, are
        // preserved.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.loadCareHistoryGraph(null, this);
    }
}
