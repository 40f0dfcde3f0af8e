/*
 * Suspended state for CookingSession.mapSteps, keeping the session and a List between resumptions.
 */
package app.appliance24;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ListContinuation extends ContinuationImpl {

    public CookingSession recipe;
    public List items;
    public Object result;
    public int label;

    public ListContinuation(CookingSession recipeSession, Continuation completion) {
        super(completion);
        this.owner = recipeSession;
    }
    public final CookingSession owner;

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // Sets the sign bit of label and re-enters mapSteps with a null argument and this
            // frame.
            this.label |= Integer.MIN_VALUE;
            return this.owner.mapSteps(null, this);
        }

}
