package app.coroutine8;

import continuation.ContinuationStep;

/**
 * Saved state for one suspended call into the owner; result holds the value it resumed with, and
 * label records where to continue.
 */
public final class ResumableCall extends ContinuationStep {
    public int label;
    public final MenuOptionKindD owner;
    public Object result;

    public ResumableCall(MenuOptionKindD owner, ContinuationStep completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks that the owner is being re-entered after suspension
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, this);
    }
}
