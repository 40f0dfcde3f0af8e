/*
 * Continuation frame for FlowOwner.stepA: each resumption stores the delivered value in result,
 * flags label and calls stepA again with this object.
 */
package coroutine.flow;

import app.provisioning.Platform;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class FlowStateA extends ContinuationImpl {
    public final FlowOwner owner;
    public FlowOwner receiver;
    public String text;
    public Platform platform;
    public List items;
    public Object result;
    public int label;

    public FlowStateA(FlowOwner owner, Continuation cont) {
        super(cont);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the owner that this call resumes a suspended run.
        this.label |= Integer.MIN_VALUE;
        // The three nulls fill stepA's other parameters; e.g. a label of 1 is passed on as
        // -2147483647.
        return owner.stepA(null, null, null, this);
    }
}
