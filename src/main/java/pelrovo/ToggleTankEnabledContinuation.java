/*
 * Resume state for a suspended toggleTankEnabled call: it stores the delivered result and
 * re-enters the use case with a null first argument and itself as continuation.
 */
package pelrovo;

import com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases.ToggleTankEnabledUseCase;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ToggleTankEnabledContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public ToggleTankEnabledUseCase cachedUseCase;
    public ToggleTankEnabledParams state;
    public final ToggleTankEnabledUseCase useCase;

    public ToggleTankEnabledContinuation(ToggleTankEnabledUseCase useCase, Continuation $completion) {
        super($completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only the sign bit is added, marking a resume; the lower label bits are preserved.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.toggleTankEnabled(null, this);
    }
}
