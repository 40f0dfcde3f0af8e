/*
 * Animator property named "circularRevealScrimColor" that exposes a reveal view's scrim colour.
 * The int colour is boxed as an Integer on get and unboxed on set.
 */
package app.reveal;

import android.util.Property;

public final class ScrimColorProperty extends Property {
    public static final ScrimColorProperty SCRIM_COLOR = new ScrimColorProperty(Integer.class, "circularRevealScrimColor");

    @Override // android.util.Property
    public final Object get(Object obj) {
        return Integer.valueOf(((CircularRevealView) obj).getCircularRevealScrimColor());
    }

    @Override // android.util.Property
    public final void set(Object target, Object value) {
        ((CircularRevealView) target).setCircularRevealScrimColor(((Integer) value).intValue());
    }

    public ScrimColorProperty(Class type, String name) {
        super(type, name);
    }
}
