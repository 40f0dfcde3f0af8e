package app.actions;

import S7.Brand;

/**
 * Maps Brand ordinals to switch case numbers; unlisted brands keep 0, which falls to the default
 * case.
 */
public abstract class BrandSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Brand.values().length];
        // Each entry is guarded so a missing enum constant at runtime leaves its slot at 0 instead
        // of failing class loading.
        try {
            mapping[Brand.Ixretra.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Brand.AEG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
