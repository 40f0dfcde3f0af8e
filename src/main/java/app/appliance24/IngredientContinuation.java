/*
 * Keeps the locals of CookingSession.dispatchStart across suspensions: the session, a
 * CookingEntryEvent, boxed flag, count and timestamp values, and a title.
 */
package app.appliance24;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class IngredientContinuation extends ContinuationImpl {

    public CookingSession recipe;
    public appliance.cooking.ui.CookingEntryEvent cursor;
    public Boolean flag;
    public Integer count;
    public Long timestamp;
    public Object value;
    public String title;

    public IngredientContinuation(CookingSession recipeSession, Continuation completion) {
        super(completion);
        this.owner = recipeSession;
    }
    public final CookingSession owner;
    public int label;

        @Override
        public final Object invokeSuspend(Object obj) {
            this.value = obj;
            // Sets the sign bit of label, then re-enters dispatchStart with six null arguments, so
            // the resumed call has only this frame's fields.
            this.label |= Integer.MIN_VALUE;
            return this.owner.dispatchStart(null, null, null, null, null, null, this);
        }

}
