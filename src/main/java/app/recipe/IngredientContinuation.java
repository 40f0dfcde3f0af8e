package app.recipe;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saves the local state of a suspended verify call between suspension points.
 */
public final class IngredientContinuation extends ContinuationImpl {
    public int state;
    public AttestVerifier helper;
    public AttestPayload items;
    public Object result;
    public final AttestVerifier owner;

    public IngredientContinuation(AttestVerifier helper, Continuation continuation) {
        super(continuation);
        this.owner = helper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells verify that it is resuming with this frame, not starting afresh.
        this.state |= -2147483648;
        return this.owner.verify(null, this);
    }
}
