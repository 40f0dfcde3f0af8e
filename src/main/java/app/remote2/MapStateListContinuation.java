/*
 * On resume, saves the incoming value and calls fetchMapStateList again with nulls, a zero long
 * and this object.
 */
package app.remote2;

import java.util.List;

import state.MapState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Suspend state of {@link ApplianceStateChange#fetchMapStateList}.
 */
public final class MapStateListContinuation extends ContinuationImpl {

    public final ApplianceStateChange owner;
    public Object result;
    public ApplianceStateChange next;
    /**
     * The MapState request and the list of items are kept across the suspension.
     */
    public MapState request;
    public List items;
    public int state;

    public MapStateListContinuation(ApplianceStateChange owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        result = obj;
        // OR sets bit 31 only: 0 becomes Integer.MIN_VALUE.
        state |= Integer.MIN_VALUE;
        // Its return value is handed back unchanged.
        obj2 = owner.fetchMapStateList(null, 0L, null, null, this);
        return obj2;
    }
}
