package coroutine.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for a suspended stepC call on the flow owner.
 */
public final class FlowStateC extends ContinuationImpl {
    public final FlowOwner owner;
    public FlowOwner receiver;
    public String text;
    public Object result;
    public int label;

    public FlowStateC(FlowOwner owner, Continuation cont) {
        super(cont);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the owner that this call resumes a suspended run.
        this.label |= Integer.MIN_VALUE;
        // The other argument is null; this object carries the run's values.
        return owner.stepC(null, this);
    }
}
