/*
 * Continuation for updater.reorderStep: resuming stores the value in result, sets the sign bit of
 * flags to mark a resume, and re-enters with null for both ordinary arguments. The owner, tag and
 * name fields are untouched.
 */
package app.recipe.update;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepReorderContinuation
extends ContinuationImpl {
    public Object result;
    public int flags;
    public RecipeUpdater owner;
    public String tag;
    public String name;
    public final RecipeUpdater updater;

    public StepReorderContinuation(RecipeUpdater $updater, ContinuationImpl $completion) {
        super($completion);
        this.updater = $updater;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        this.flags |= Integer.MIN_VALUE;
        return this.updater.reorderStep(null, null, this);
    }
}
