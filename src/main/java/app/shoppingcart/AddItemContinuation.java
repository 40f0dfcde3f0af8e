/*
 * Carries the paused state of AddItemToShoppingCartUseCase.addItem across a suspension: the
 * resumed value, a state label, and the item id and use case saved in fields. invokeSuspend hands
 * the object back to addItem so it can continue.
 */
package app.shoppingcart;

import com.ixretra.oneapp.common.inAppPurchase.shoppingCart.domain.usecase.AddItemToShoppingCartUseCase;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspended state of AddItemToShoppingCartUseCase.addItem.
public final class AddItemContinuation extends ContinuationImpl {
    public Object result;
    public final AddItemToShoppingCartUseCase addItemUseCase;
    public int continuationState;
    public String itemId;
    public AddItemToShoppingCartUseCase addItemUseCaseRef;

    public AddItemContinuation(
            AddItemToShoppingCartUseCase addItemToShoppingCartUseCase,
            Continuation continuation
    ) {
        super(continuation);
        this.addItemUseCase = addItemToShoppingCartUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resume, so addItem can reuse this object
        // instead of wrapping a new one.
        this.continuationState |= Integer.MIN_VALUE;
        return this.addItemUseCase.addItem(null, this);
    }
}
