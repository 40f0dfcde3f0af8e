/*
 * Resume state for a suspended fetchDosageInfo call: it records the delivered result, marks label
 * as resuming and calls the use case again with itself.
 */
package pelrovo;

import com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases.GetDosageInfoFromImageUseCase;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetDosageInfoContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GetDosageInfoFromImageUseCase useCase;

    public GetDosageInfoContinuation(GetDosageInfoFromImageUseCase useCase, Continuation $completion) {
        super($completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // fetchDosageInfo takes only the continuation, so unlike the other use-case resumes no
        // null argument precedes it.
        return this.useCase.fetchDosageInfo(this);
    }
}
