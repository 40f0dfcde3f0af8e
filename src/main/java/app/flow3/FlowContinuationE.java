/*
 * Holds the resume state of a suspended FlowStage.start call: the owner, the value handed in on
 * resumption, a FlowStage slot and a label word whose top bit is set on each resumption.
 */
package app.flow3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state of the suspending FlowStage.start.
public final class FlowContinuationE extends ContinuationImpl {
    public final FlowStage owner;
    public Object input;
    public FlowStage stage;
    public int label;

    public FlowContinuationE(FlowStage owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        label |= Integer.MIN_VALUE; // flag the call as a resumption
        // Calls start again and passes this object, so its stored fields go back to the call.
        return owner.start(this);
    }
}
