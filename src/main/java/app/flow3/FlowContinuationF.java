package app.flow3;

import coroutines.Continuation;

// Continuation state of the suspending FlowStage.finish.
public final class FlowContinuationF extends Continuation {
    public final FlowStage owner;
    public Object input;
    /**
     * Keeps the stage in use across the suspension point, so finish can pick it up again after
     * resuming.
     */
    public FlowStage stage;
    public int label;

    public FlowContinuationF(FlowStage owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object resume(Object input) {
        this.input = input;
        label |= Integer.MIN_VALUE; // flag the call as a resumption
        return owner.finish(this);
    }
}
