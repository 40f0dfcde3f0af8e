/*
 * Continuation for the static IngredientFetcher.fetchIngredients, with no owner object: resuming
 * stores the value, sets the sign bit of flags to mark a resume, and re-enters with null for both
 * ordinary arguments.
 */
package app.reader;

import app.home.event.Recipe;
import app.screens2.IngredientFetcher;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchIngredientsContinuation
extends ContinuationImpl {
    public Recipe recipe;
    public List ingredients;
    public Object result;
    public int flags;

    public FetchIngredientsContinuation(Continuation $completion) {
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        this.flags |= Integer.MIN_VALUE;
        return IngredientFetcher.fetchIngredients(null, null, this);
    }
}
