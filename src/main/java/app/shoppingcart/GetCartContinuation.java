/*
 * Keeps the paused state of GetShoppingCartUseCase.getShoppingCart, holding the resumed value, a
 * state label and a saved use case reference. When resumed, invokeSuspend calls getShoppingCart
 * again with itself as the continuation.
 */
package app.shoppingcart;

import com.ixretra.oneapp.common.inAppPurchase.shoppingCart.domain.usecase.GetShoppingCartUseCase;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspended state of GetShoppingCartUseCase.getShoppingCart.
public final class GetCartContinuation extends ContinuationImpl {
    public Object result;
    public final GetShoppingCartUseCase getCartUseCase;
    public int continuationState;
    public GetShoppingCartUseCase getCartUseCaseRef;

    public GetCartContinuation(
            GetShoppingCartUseCase getShoppingCartUseCase,
            Continuation continuation
    ) {
        super(continuation);
        this.getCartUseCase = getShoppingCartUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume, telling getShoppingCart to continue from continuationState
        // rather than start fresh.
        this.continuationState |= Integer.MIN_VALUE;
        return this.getCartUseCase.getShoppingCart(this);
    }
}
