/*
 * Builds a table indexed by MaterialTheme ordinal in which OnSurface maps to 1 and every other
 * constant stays 0.
 */
package ui.button;

import app.progress.MaterialTheme;

/** Maps {@link ColorRole} constants to switch case indices. */
public abstract class OnSurfaceSwitchMap {
    public static final int[] $SwitchMap$style$ColorRole;

    static {
        int[] mapping = new int[MaterialTheme.values().length];
        try {
            mapping[MaterialTheme.OnSurface.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$style$ColorRole = mapping;
    }
}
