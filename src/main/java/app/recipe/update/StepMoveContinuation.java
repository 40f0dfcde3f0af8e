/*
 * Continuation for updater.moveStep: resuming stores the value in result, sets the sign bit of
 * flags to mark a resume, and re-enters with null for both ordinary arguments. The owner, name and
 * tag fields stay untouched here.
 */
package app.recipe.update;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepMoveContinuation
extends ContinuationImpl {
    public Object result;
    public int flags;
    public RecipeUpdater owner;
    public String name;
    public String tag;
    public final RecipeUpdater updater;

    public StepMoveContinuation(RecipeUpdater $updater, ContinuationImpl $completion) {
        super($completion);
        this.updater = $updater;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        this.flags |= Integer.MIN_VALUE;
        return this.updater.moveStep(null, null, this);
    }
}
