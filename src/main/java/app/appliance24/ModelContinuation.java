/*
 * Suspended state for CookingSession.fetchSession, keeping the session and a Flow across
 * suspensions.
 */
package app.appliance24;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ModelContinuation extends ContinuationImpl {

    public CookingSession recipe;
    public Flow flow;
    public Object result;
    public int label;

    public ModelContinuation(CookingSession recipeSession, Continuation completion) {
        super(completion);
        this.owner = recipeSession;
    }
    public final CookingSession owner;

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // Sets the sign bit of label and re-enters fetchSession with this frame, which carries
            // the resumed value in result.
            this.label |= Integer.MIN_VALUE;
            return this.owner.fetchSession(this);
        }

}
