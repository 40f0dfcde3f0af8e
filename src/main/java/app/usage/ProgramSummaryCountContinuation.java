/*
 * Suspend frame for GetProgramHistorySummary.fetchHistoryList. Its completion is another
 * ContinuationImpl, so it resumes within an enclosing suspend call. On resume it stores the
 * result, sets the label's sign bit and re-enters fetchHistoryList with two nulls.
 */
package app.usage;

import app.appliance13.ApplianceModel;
import com.ixretra.oneapp.care.appliance.usageAdvisor.domain.usecases.GetProgramHistorySummary;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProgramSummaryCountContinuation extends ContinuationImpl {
    public Object result;
    public final GetProgramHistorySummary useCase;
    public GetProgramHistorySummary currentUseCase;
    public int label;
    public ApplianceModel appliance;

    public ProgramSummaryCountContinuation(GetProgramHistorySummary getProgramHistorySummary, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = getProgramHistorySummary;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting only the sign bit leaves the progress bits of label intact.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.fetchHistoryList(null, null, this);
    }
}
