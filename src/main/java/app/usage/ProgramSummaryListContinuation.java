/*
 * Suspend frame for GetProgramHistorySummary.buildSummary, chained to an enclosing
 * ContinuationImpl. On resume it records the result, sets the label's sign bit and calls
 * buildSummary again with two nulls and itself.
 */
package app.usage;

import com.ixretra.oneapp.care.appliance.usageAdvisor.domain.usecases.GetProgramHistorySummary;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProgramSummaryListContinuation extends ContinuationImpl {
    public Object result;
    public final GetProgramHistorySummary useCase;
    public GetProgramHistorySummary currentUseCase;
    public int label;

    public ProgramSummaryListContinuation(GetProgramHistorySummary getProgramHistorySummary, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = getProgramHistorySummary;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is added without clearing the stored step bits.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.buildSummary(null, null, this);
    }
}
