/*
 * On resume, saves the incoming value and calls fetchListLong again with nulls, a zero long and
 * this object, returning its result unchanged.
 */
package app.remote2;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Suspend state of {@link ApplianceStateChange#fetchListLong}.
 */
public final class ListLongContinuation extends ContinuationImpl {

    public final ApplianceStateChange owner;
    public Object result;
    public ApplianceStateChange next;
    public String name;
    public long timestamp;
    /**
     * limit is a boxed Integer and can be null, unlike the primitive timestamp.
     */
    public Integer limit;
    public Object value;
    public List items;
    public int state;

    public ListLongContinuation(ApplianceStateChange owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        result = obj;
        // Sets the top bit and keeps the low bits: 2 becomes -2147483646.
        state |= Integer.MIN_VALUE;
        obj2 = owner.fetchListLong(null, null, null, 0L, null, this);
        return obj2;
    }
}
