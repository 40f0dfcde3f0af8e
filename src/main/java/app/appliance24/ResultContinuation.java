/*
 * Suspended state of CookingSession.loadSteps, holding a Recipe, an OvenCavity, an Appliance, a
 * cached RecipeStepProgramStarted and the session while the call waits.
 */
package app.appliance24;

import appliance.oven.OvenCavity;
import appliance.oven.Appliance;
import appliance.oven.Recipe;
import app.cooking.cache.RecipeStepProgramStarted;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResultContinuation extends ContinuationImpl {

    public Recipe step;
    public appliance.oven.OvenCavity plan;
    public Appliance draft;
    public RecipeStepProgramStarted cache;
    public CookingSession recipe;
    public Object input;
    public int label;

    public ResultContinuation(CookingSession owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }
    public final CookingSession owner;

        @Override
        public final Object invokeSuspend(Object obj) {
            this.input = obj;
            // Sets the sign bit of label before loadSteps is re-entered with four null arguments
            // and this frame, so the fields above are what the resumed call has.
            this.label |= Integer.MIN_VALUE;
            return this.owner.loadSteps(null, null, null, null, this);
        }

}
