/*
 * On resume, saves the incoming value, flags state and calls fetchFloat again with four null
 * arguments and this object, returning its result unchanged.
 */
package app.remote2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Suspend state of {@link ApplianceStateChange#fetchFloat}.
 */
public final class FloatContinuation extends ContinuationImpl {

    public final ApplianceStateChange owner;
    public Object result;
    public ApplianceStateChange next;
    public Object first;
    public Object second;
    /**
     * ratio is a boxed Float, so it can hold null.
     */
    public Float ratio;
    public int state;

    public FloatContinuation(ApplianceStateChange owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        result = obj;
        // OR with Integer.MIN_VALUE turns state 4 into -2147483644.
        state |= Integer.MIN_VALUE;
        obj2 = owner.fetchFloat(null, null, null, null, this);
        return obj2;
    }
}
