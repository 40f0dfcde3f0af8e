/*
 * Holds the suspended state of a call to ShoppingCartGateway.getShoppingCart2 and re-enters that
 * method on resumption.
 */
package app.cart;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Корутина для getShoppingCart2.
 */
public final class SecondStepContinuation extends ContinuationImpl {
    public final ShoppingCartGateway service;
    public ShoppingCartGateway gateway;
    public String inputA;
    public String inputB;
    public String name;
    public int state;
    public Object result;

    public SecondStepContinuation(ShoppingCartGateway owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.service = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Keeps the resumed value, sets the top bit of state, and re-enters with null arguments
        // plus this continuation, so saved fields are read instead.
        this.result = result;
        this.state |= 0x80000000;
        return service.getShoppingCart2(null, null, null, this);
    }
}
