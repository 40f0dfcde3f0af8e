/*
 * Keeps the state of one suspended FetchClothingTypesUseCase.invoke call. On resumption the
 * runtime hands the outcome to invokeSuspend, which saves it and calls invoke again with this
 * object.
 */
package app.advisor;

import com.ixretra.oneapp.care.appliance.advisor.domain.usecases.FetchClothingTypesUseCase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for the suspending FetchClothingTypesUseCase.invoke call.
public final class FetchClothingTypesContinuation extends ContinuationImpl {

    public Object result;
    public final FetchClothingTypesUseCase this$0;
    public int label;

    public FetchClothingTypesContinuation(FetchClothingTypesUseCase useCase, Continuation continuation) {
        super(continuation);
        this$0 = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The argument slot is null here; the same continuation object goes back in, so the call
        // picks up its saved result and label.
        return this$0.invoke(null, this);
    }

}
