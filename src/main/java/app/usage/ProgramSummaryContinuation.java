/*
 * Suspend frame for GetProgramHistorySummary.loadProgramHistorySummary, holding an appliance and a
 * use case across suspension. On resume it records the result, sets the label's sign bit and calls
 * loadProgramHistorySummary again with null and itself.
 */
package app.usage;

import app.appliance13.ApplianceModel;
import com.ixretra.oneapp.care.appliance.usageAdvisor.domain.usecases.GetProgramHistorySummary;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProgramSummaryContinuation extends ContinuationImpl {
    public Object result;
    public final GetProgramHistorySummary useCase;
    public GetProgramHistorySummary currentUseCase;
    public int label;
    public ApplianceModel appliance;

    public ProgramSummaryContinuation(GetProgramHistorySummary getProgramHistorySummary, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.useCase = getProgramHistorySummary;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added, so the step held in the low bits of label is preserved.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.loadProgramHistorySummary(null, this);
    }
}
