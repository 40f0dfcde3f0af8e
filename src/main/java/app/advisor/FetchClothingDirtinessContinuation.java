/*
 * Keeps the state of one suspended FetchClothingDirtinessUseCase.invoke call. invokeSuspend
 * receives the outcome from the coroutine runtime, saves it in result and re-enters invoke,
 * passing itself as the continuation.
 */
package app.advisor;

import com.ixretra.oneapp.care.appliance.advisor.domain.usecases.FetchClothingDirtinessUseCase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for the suspending FetchClothingDirtinessUseCase.invoke call.
public final class FetchClothingDirtinessContinuation extends ContinuationImpl {

    public Object result;
    public final FetchClothingDirtinessUseCase this$0;
    public int label;

    public FetchClothingDirtinessContinuation(FetchClothingDirtinessUseCase useCase, Continuation continuation) {
        super(continuation);
        this$0 = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR leaves the resume point in the lower bits intact and only raises the sign bit
        // that flags a resumption.
        this.label |= Integer.MIN_VALUE;
        return this$0.invoke(null, this);
    }
}
