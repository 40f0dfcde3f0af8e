/*
 * On resume, saves the incoming value, flags state and calls fetchFloatList again with five null
 * arguments and this object. Its result goes back unchanged.
 */
package app.remote2;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Suspend state of {@link ApplianceStateChange#fetchFloatList}.
 */
public final class FloatListContinuation extends ContinuationImpl {

    public final ApplianceStateChange owner;
    public Object result;
    public ApplianceStateChange next;
    public Float ratio;
    /**
     * items is a raw List, so its element type is not checked here.
     */
    public List items;
    public int state;

    public FloatListContinuation(ApplianceStateChange owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        result = obj;
        // Only the top bit is added: 1 becomes -2147483647.
        state |= Integer.MIN_VALUE;
        obj2 = owner.fetchFloatList(null, null, null, null, null, this);
        return obj2;
    }
}
