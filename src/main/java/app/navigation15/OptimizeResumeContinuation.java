/*
 * Continuation for owner.optimizeSettings: resuming stores the value, sets the sign bit of flags
 * so the compiled method treats the call as a resume, and re-enters it with this object.
 */
package app.navigation15;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OptimizeResumeContinuation
extends ContinuationImpl {
    public RecipeOptimizerViewModel viewModel;
    public Object result;
    public int flags;
    public final RecipeOptimizerViewModel owner;

    public OptimizeResumeContinuation(RecipeOptimizerViewModel $owner, ContinuationImpl $completion) {
        super($completion);
        this.owner = $owner;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.optimizeSettings(this);
    }
}
