/*
 * Continuation for owner.expandAppliance: resuming keeps the value in result, sets the sign bit of
 * flags to mark a resume, and re-enters the method with null for both ordinary arguments.
 */
package app.navigation15;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OptimizeStateContinuation
extends ContinuationImpl {
    public String tag;
    public RecipeOptimizerViewModel viewModel;
    public Object result;
    public int flags;
    public final RecipeOptimizerViewModel owner;

    public OptimizeStateContinuation(RecipeOptimizerViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.expandAppliance(null, null, this);
    }
}
