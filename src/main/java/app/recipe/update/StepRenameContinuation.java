/*
 * Continuation for updater.renameStep, with no owner field: resuming stores the value, sets the
 * sign bit of flags to mark a resume, and re-enters with a null argument and this object.
 */
package app.recipe.update;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepRenameContinuation
extends ContinuationImpl {
    public String name;
    public Object result;
    public int flags;
    public final RecipeUpdater updater;

    public StepRenameContinuation(RecipeUpdater $updater, ContinuationImpl $completion) {
        super($completion);
        this.updater = $updater;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        this.flags |= Integer.MIN_VALUE;
        return this.updater.renameStep(null, this);
    }
}
