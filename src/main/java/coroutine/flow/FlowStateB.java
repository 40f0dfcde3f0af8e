/*
 * Continuation frame for FlowOwner.stepB, resumed through invokeSuspend, which saves the value,
 * marks label and calls stepB again with this object.
 */
package coroutine.flow;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowStateB extends ContinuationImpl {
    public final FlowOwner owner;
    public FlowOwner receiver;
    public FlowCollector collector;
    public Object result;
    public int label;

    public FlowStateB(FlowOwner owner, Continuation cont) {
        // cont is the caller's continuation, resumed by ContinuationImpl once this frame finishes.
        super(cont);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the owner that this call resumes a suspended run.
        this.label |= Integer.MIN_VALUE;
        return owner.stepB(null, this);
    }
}
