/*
 * Holds one suspended DestinationResolver.load call. invokeSuspend keeps the delivered value and
 * re-enters load with this continuation.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DestinationLoadContinuation extends ContinuationImpl {
    public final DestinationResolver caller;
    public Object value;
    public int label;

    /**
     * The completion is typed as ContinuationImpl rather than the general Continuation, so only
     * such continuations can be chained here.
     */
    public DestinationLoadContinuation(DestinationResolver caller, ContinuationImpl completion) { super(completion); this.caller = caller; }

    @Override public final Object invokeSuspend(Object value) {
        this.value = value;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return caller.load(null, null, this);
    }
}
