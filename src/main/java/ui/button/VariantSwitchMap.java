/*
 * Builds a table indexed by ThemeVariant ordinal. With ordinals 0, 1 and 2 for LIGHT, OUTLINED and
 * DARK, the table is {1, 2, 3}. Each assignment has its own catch, so a constant that is absent at
 * run time leaves only its own slot at 0.
 */
package ui.button;

/** Maps {@link ThemeVariant} constants to switch case indices. */
public abstract class VariantSwitchMap {
    public static final int[] $SwitchMap$ui$button$ThemeVariant;

    static {
        int[] mapping = new int[ThemeVariant.values().length];
        try {
            mapping[ThemeVariant.LIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ThemeVariant.OUTLINED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ThemeVariant.DARK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ui$button$ThemeVariant = mapping;
    }
}
