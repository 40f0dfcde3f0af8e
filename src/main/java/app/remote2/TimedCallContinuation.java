/*
 * On resume, saves the incoming value, flags state and calls fetchTimed again with a null key, a
 * zero long and this object.
 */
package app.remote2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Suspend state of {@link ApplianceStateChange#fetchTimed}.
 */
public final class TimedCallContinuation extends ContinuationImpl {

    public final ApplianceStateChange owner;
    public Object result;
    public ApplianceStateChange next;
    public String key;
    /**
     * The primitive long holds the timestamp across the suspension.
     */
    public long timestamp;
    public int state;

    public TimedCallContinuation(ApplianceStateChange owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        result = obj;
        // State 1 turns into -2147483647 with its low bit kept.
        state |= Integer.MIN_VALUE;
        // Returns what fetchTimed returns, unchanged.
        obj2 = owner.fetchTimed(null, 0L, this);
        return obj2;
    }
}
