/*
 * Resume state for a suspended changeTankMode call: it stores the delivered result and re-enters
 * the use case with itself as continuation.
 */
package pelrovo;

import com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases.ChangeTankModeUseCase;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChangeTankModeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChangeTankModeUseCase useCase;

    public ChangeTankModeContinuation(ChangeTankModeUseCase useCase, Continuation $completion) {
        super($completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label marks this entry as a resume; its lower bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.changeTankMode(null, this);
    }
}
