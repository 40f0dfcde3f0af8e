/*
 * Holds the suspended state of a call to ShoppingCartGateway.addProductToShoppingCart2 and
 * re-enters that method when the coroutine resumes.
 */
package app.cart;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Корутина для addProductToShoppingCart2.
 */
public final class FirstStepContinuation extends ContinuationImpl {
    public final ShoppingCartGateway service;
    public ShoppingCartGateway gateway;
    public String inputA;
    public String inputB;
    public String firstStep;
    public String secondStep;
    public int result;
    public int state;
    public Object resultStore;

    public FirstStepContinuation(ShoppingCartGateway owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.service = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the resumed value and sets the top bit of state, then re-enters with zero and
        // null arguments and this object as continuation, so the gateway method can read back the
        // fields saved here.
        this.resultStore = result;
        this.state |= 0x80000000;
        return service.addProductToShoppingCart2(0, null, null, null, null, this);
    }
}
