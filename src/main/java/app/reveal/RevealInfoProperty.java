/*
 * Animator property named "circularReveal" that reads and writes a view's reveal state through
 * CircularRevealView. Combined with RevealInfoEvaluator, it lets an ObjectAnimator drive the
 * reveal.
 */
package app.reveal;

import android.util.Property;

public final class RevealInfoProperty extends Property {
    public static final RevealInfoProperty CIRCULAR_REVEAL = new RevealInfoProperty(RevealState.class, "circularReveal");

    @Override // android.util.Property
    public final Object get(Object obj) {
        // Returns the state with any unbounded radius already resolved to the furthest-corner
        // distance.
        return ((CircularRevealView) obj).getRevealInfo();
    }

    @Override // android.util.Property
    public final void set(Object target, Object value) {
        ((CircularRevealView) target).setRevealInfo((RevealState) value);
    }

    public RevealInfoProperty(Class type, String name) {
        super(type, name);
    }
}
