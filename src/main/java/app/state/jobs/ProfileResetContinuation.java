/*
 * Resumable frame for SupexFoodCheck.matches. On resume, invokeSuspend stores the result, sets the
 * top bit of label without touching its lower bits, and returns whatever matches returns when
 * called with null and this frame.
 */
package app.state.jobs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileResetContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final SupexFoodCheck owner;

    public ProfileResetContinuation(SupexFoodCheck owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return owner.matches(null, this);
    }
}
