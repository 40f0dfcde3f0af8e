/*
 * Maps Brand2 ordinals to switch case numbers: Ixretra is 1, AEG is 2, and all other brands stay
 * 0. Each entry is guarded separately, so one unresolvable constant does not stop the table.
 */
package app.about;

import oneapp.border.Brand2;

public abstract class BrandSwitchMap {
    public static final int[] $SwitchMap$app$brand$ApplianceBrand;

    static {
        int[] mapping = new int[Brand2.values().length];
        try {
            mapping[Brand2.Ixretra.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Brand2.AEG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$brand$ApplianceBrand = mapping;
    }
}
