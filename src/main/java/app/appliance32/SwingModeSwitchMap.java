package app.appliance32;

import climate.SwingMode;

/**
 * Gives each swing mode a case number from 1 to 4. Any other ordinal stays at 0, which selects the
 * default branch.
 */
public abstract class SwingModeSwitchMap {
    public static final int[] $SwitchMap$climate$SwingMode;

    static {
        int[] mapping = new int[SwingMode.values().length];
        try {
            mapping[SwingMode.VERTICAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SwingMode.HORIZONTAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SwingMode.DIFFUSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SwingMode.NO_SWING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$climate$SwingMode = mapping;
    }
}
