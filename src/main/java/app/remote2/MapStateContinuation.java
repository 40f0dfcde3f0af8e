/*
 * On resume, stores the incoming value, flags state and re-enters fetchMapState with three null
 * arguments and this object.
 */
package app.remote2;

import state.MapState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Suspend state of {@link ApplianceStateChange#fetchMapState}.
 */
public final class MapStateContinuation extends ContinuationImpl {

    public final ApplianceStateChange owner;
    public Object result;
    public ApplianceStateChange next;
    /**
     * The MapState request is kept across the suspension.
     */
    public MapState request;
    public int state;

    public MapStateContinuation(ApplianceStateChange owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        result = obj;
        // State 3 becomes -2147483645 once its top bit is set.
        state |= Integer.MIN_VALUE;
        // The return value of fetchMapState passes back as it is.
        obj2 = owner.fetchMapState(null, null, null, this);
        return obj2;
    }
}
