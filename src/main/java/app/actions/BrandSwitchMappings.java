/*
 * Builds, once at class load, an array indexed by Brand2 ordinal that holds 1 for Ixretra, 2 for
 * AEG and 0 for every other constant.
 */
package app.actions;

import oneapp.border.Brand2;

public abstract class BrandSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Brand2.values().length];
        try {
            mapping[Brand2.Ixretra.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Brand2.AEG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
