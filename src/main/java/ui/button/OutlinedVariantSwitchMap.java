/*
 * Builds a table indexed by ThemeVariant ordinal: OUTLINED maps to 1, and LIGHT and DARK stay 0.
 */
package ui.button;

/** Maps {@link ThemeVariant} constants to switch case indices. */
public abstract class OutlinedVariantSwitchMap {
    public static final int[] $SwitchMap$ui$button$ThemeVariant;

    static {
        int[] mapping = new int[ThemeVariant.values().length];
        try {
            mapping[ThemeVariant.OUTLINED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ui$button$ThemeVariant = mapping;
    }
}
