/*
 * Continuation object for ItemPredicateThird.evaluate. On resume, invokeSuspend stores the
 * incoming value in result (savedValue is left alone), sets the sign bit of label and calls
 * evaluate again with two nulls and itself, returning that call's result.
 */
package app.continuation4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import oven.CavityMode;

public final class ThirdSuspendContinuation extends ContinuationImpl {
    public int label;
    public final ItemPredicateThird owner;
    public Object result;
    public CavityMode scope;
    public ThirdSuspendContinuation previous;
    public ValueHolder argument;
    public Object savedValue;

    public ThirdSuspendContinuation(ItemPredicateThird owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.evaluate(null, null, this);
    }
}
