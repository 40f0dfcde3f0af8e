/*
 * Four shared marker effects without fields; equals is not overridden, so each instance equals
 * only itself and the four differ by reference.
 */
package app.wellbeing;

import app.wellbeing.reducer.CareStoreEffect;

public final class SimpleEffect implements CareStoreEffect {
    public static final SimpleEffect primary = new SimpleEffect();

    public static final SimpleEffect secondary = new SimpleEffect();

    public static final SimpleEffect tertiary = new SimpleEffect();

    public static final SimpleEffect quaternary = new SimpleEffect();
}
