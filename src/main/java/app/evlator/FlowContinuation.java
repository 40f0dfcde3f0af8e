/*
 * Suspension frame for EvlaTor.applyFavorite that holds only the favorite, label and delivered
 * result between suspensions.
 */
package app.evlator;

import app.favorite.Favorite;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public int label;
    public Favorite favorite;
    public Object result;
    public final EvlaTor owner;

    public FlowContinuation(EvlaTor owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    // Resumes the suspended call with the delivered result
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low bits, so label 2 turns into -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.owner.applyFavorite(null, null, null, this);
    }
}
