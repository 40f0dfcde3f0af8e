/*
 * Stores the paused state of RemoveItemFromShoppingCartUseCase.removeItem: the value it was
 * resumed with and a state label. On resume, invokeSuspend re-enters removeItem, passing null as
 * the first argument and itself as the continuation.
 */
package app.shoppingcart;

import com.ixretra.oneapp.common.inAppPurchase.shoppingCart.domain.usecase.RemoveItemFromShoppingCartUseCase;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspended state of RemoveItemFromShoppingCartUseCase.removeItem.
public final class RemoveItemContinuation extends ContinuationImpl {
    public Object result;
    public int continuationState;
    public final RemoveItemFromShoppingCartUseCase removeItemUseCase;

    public RemoveItemContinuation(
            RemoveItemFromShoppingCartUseCase removeItemFromShoppingCartUseCase,
            Continuation continuation
    ) {
        super(continuation);
        this.removeItemUseCase = removeItemFromShoppingCartUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit marks a resume, so removeItem picks up this existing continuation instead
        // of creating another.
        this.continuationState |= Integer.MIN_VALUE;
        return this.removeItemUseCase.removeItem(null, this);
    }
}
