/*
 * Another resume point for ApplianceRequest.execute that keeps only result and state between
 * calls.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TaskContinuation extends ContinuationImpl {

    public final ApplianceRequest owner;
    public Object result;
    public int state;

    public TaskContinuation(ApplianceRequest owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        result = obj;
        // After the OR, state 6 reads -2147483642, with its low bits intact.
        state |= Integer.MIN_VALUE;
        // Re-enters execute with a null first argument and returns its answer unchanged.
        obj2 = owner.execute(null, this);
        return obj2;
    }
}
