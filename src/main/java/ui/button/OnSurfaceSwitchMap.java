package ui.button;

import style.ColorRole;

/** Maps {@link ColorRole} constants to switch case indices. */
public abstract class OnSurfaceSwitchMap {
    public static final int[] $SwitchMap$style$ColorRole;

    static {
        int[] mapping = new int[ColorRole.values().length];
        try {
            mapping[ColorRole.OnSurface.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$style$ColorRole = mapping;
    }
}
