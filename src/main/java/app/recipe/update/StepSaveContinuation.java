/*
 * Continuation for updater.saveStep: resuming stores the value in result, sets the sign bit of
 * flags to mark a resume, and re-enters with null for the ordinary argument. The tag and owner
 * fields are untouched.
 */
package app.recipe.update;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepSaveContinuation
extends ContinuationImpl {
    public String tag;
    public RecipeUpdater owner;
    public Object result;
    public int flags;
    public final RecipeUpdater updater;

    public StepSaveContinuation(RecipeUpdater $updater, ContinuationImpl $completion) {
        super($completion);
        this.updater = $updater;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        this.flags |= Integer.MIN_VALUE;
        return this.updater.saveStep(null, this);
    }
}
