package app.evlator;

import app.favorite.Favorite;

/**
 * Keeps the favorite being applied while applyFavorite is suspended.
 */
public final class FlowContinuation extends vA.c_2 {
    public int label;
    public Favorite favorite;
    public Object result;
    public final EvlaTor owner;

    public FlowContinuation(EvlaTor owner, vA.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    // Resumes the suspended call with the delivered result
    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // Setting the sign bit flags a resumption, so applyFavorite reuses this frame and its
        // saved favorite.
        this.label |= Integer.MIN_VALUE;
        return this.owner.applyFavorite(null, null, null, this);
    }
}
