/*
 * Maps SheetState ordinals to switch labels: Expanded gives 1, HalfExpanded gives 2, and Hidden
 * stays 0. Each store is guarded, so a missing constant leaves its slot 0.
 */
package app.bottomsheet;

public abstract class SheetStateMapping {
    public static final int[] $SwitchMap$app$bottomsheet$SheetState;

    static {
        int[] mapping = new int[SheetState.values().length];
        try {
            mapping[SheetState.Expanded.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SheetState.HalfExpanded.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$bottomsheet$SheetState = mapping;
    }
}
