/*
 * Suspend frame for GetMonthHistory.loadMonthHistory, keeping a FeedItem and a use case across
 * suspension. On resume it stores the result, sets the label's sign bit and re-enters
 * loadMonthHistory with null and itself.
 */
package app.usage;

import com.ixretra.oneapp.care.appliance.usageAdvisor.domain.usecases.GetMonthHistory;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MonthHistoryContinuation extends ContinuationImpl {
    public Object result;
    public final GetMonthHistory useCase;
    public GetMonthHistory currentUseCase;
    public FeedItem item;
    public int label;

    public MonthHistoryContinuation(GetMonthHistory getMonthHistory, tA.Continuation continuation) {
        super(continuation);
        this.useCase = getMonthHistory;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting only the sign bit keeps the label's progress bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.loadMonthHistory(null, this);
    }
}
