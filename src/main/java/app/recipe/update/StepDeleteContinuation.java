/*
 * Continuation for updater.deleteStep: resuming stores the value in result, sets the sign bit of
 * flags to mark a resume, and re-enters with null for the ordinary argument. The owner and tag
 * fields are untouched here.
 */
package app.recipe.update;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepDeleteContinuation
extends ContinuationImpl {
    public RecipeUpdater owner;
    public String tag;
    public Object result;
    public int flags;
    public final RecipeUpdater updater;

    public StepDeleteContinuation(RecipeUpdater $updater, ContinuationImpl $completion) {
        super($completion);
        this.updater = $updater;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        this.flags |= Integer.MIN_VALUE;
        return this.updater.deleteStep(null, this);
    }
}
