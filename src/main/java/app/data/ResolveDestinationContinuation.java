/*
 * Keeps a suspended resolveDestination call, with its name and key strings. It resumes the call by
 * invoking resolveDestination again with itself.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveDestinationContinuation extends ContinuationImpl {
    public final DestinationResolver caller;
    public Object result;
    public String name;
    /**
     * Despite its name, this is a DestinationResolver reference, not the resumed value; that goes
     * in result.
     */
    public DestinationResolver value;
    public String key;
    public int label;

    public ResolveDestinationContinuation(DestinationResolver caller, ContinuationImpl completion) { super(completion); this.caller = caller; }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return caller.resolveDestination(null, null, this);
    }
}
