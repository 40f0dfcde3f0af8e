/*
 * Resume state for GetProductsListUseCase.execute: when resumed, invokeSuspend keeps the value in
 * result, calls execute again with a null argument and this object, and returns what execute
 * returns.
 */
package app.purchase;

import com.ixretra.oneapp.common.inAppPurchase.productsList.domain.usecase.GetProductsListUseCase;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductsListContinuation extends ContinuationImpl {
    public final GetProductsListUseCase this$0;
    public Object result;
    public int label;

    public ProductsListContinuation(GetProductsListUseCase ApplianceNotification, Continuation completion) {
        super(completion);
        this.this$0 = ApplianceNotification;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = obj;
        this.result = obj2;
        // Setting the sign bit leaves the lower bits of label as they were.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
