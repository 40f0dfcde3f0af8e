/*
 * Continuation for updater.loadStep: resuming stores the value, sets the sign bit of flags to mark
 * a resume, and re-enters with a null argument. The owner, tag and ApplianceEntity step fields are
 * not touched in this class.
 */
package app.recipe.update;

import L7.ApplianceEntity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepLoadContinuation
extends ContinuationImpl {
    public Object result;
    public int flags;
    public RecipeUpdater owner;
    public String tag;
    public ApplianceEntity step;
    public final RecipeUpdater updater;

    public StepLoadContinuation(RecipeUpdater $updater, ContinuationImpl $completion) {
        super($completion);
        this.updater = $updater;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        this.flags |= Integer.MIN_VALUE;
        return this.updater.loadStep(null, this);
    }
}
