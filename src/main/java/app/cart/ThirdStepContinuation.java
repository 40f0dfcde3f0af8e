/*
 * Holds the suspended state of a call to ShoppingCartGateway.removeProductFromShoppingCart2 and
 * re-enters that method when resumed.
 */
package app.cart;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Корутина для removeProductFromShoppingCart2.
 */
public final class ThirdStepContinuation extends ContinuationImpl {
    public final ShoppingCartGateway service;
    public ShoppingCartGateway gateway;
    public String inputA;
    public String inputB;
    public String name;
    public int state;
    public Object result;
    public int count;

    public ThirdStepContinuation(ShoppingCartGateway owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.service = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Saves the resumed value and sets the top bit of state, then re-enters with null and zero
        // arguments plus this continuation, leaving the real inputs to the saved fields.
        this.result = result;
        this.state |= 0x80000000;
        return service.removeProductFromShoppingCart2(null, null, null, 0, this);
    }
}
