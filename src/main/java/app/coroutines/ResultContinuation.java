/*
 * Resume point for ApplianceRequest.emitTo, keeping a FlowCollector in job across the suspension.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class ResultContinuation extends ContinuationImpl {

    public final ApplianceRequest owner;
    public FlowCollector job;
    public Object result;
    public int state;

    public ResultContinuation(ApplianceRequest owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        result = obj;
        // OR sets the top bit only, so 1 turns into -2147483647.
        state |= Integer.MIN_VALUE;
        // The first argument is null here; emitTo gets this object, and its return value passes
        // straight back.
        obj2 = owner.emitTo(null, this);
        return obj2;
    }
}
