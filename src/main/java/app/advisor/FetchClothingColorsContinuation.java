/*
 * Keeps the state of one suspended FetchClothingColorsUseCase.invoke call. When the awaited work
 * ends, the coroutine runtime calls invokeSuspend, which saves the outcome and re-enters invoke
 * with this same object.
 */
package app.advisor;

import com.ixretra.oneapp.care.appliance.advisor.domain.usecases.FetchClothingColorsUseCase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for the suspending FetchClothingColorsUseCase.invoke call.
public final class FetchClothingColorsContinuation extends ContinuationImpl {

    public Object result;
    public final FetchClothingColorsUseCase this$0;
    public int label;

    public FetchClothingColorsContinuation(FetchClothingColorsUseCase useCase, Continuation continuation) {
        super(continuation);
        this$0 = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the lower bits, which mark this entry as a resumption rather
        // than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this$0.invoke(null, this);
    }
}
