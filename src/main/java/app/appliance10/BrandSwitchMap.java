/*
 * Maps four Brand2 constants to case numbers 1 through 4 for switches on the brand, filled once at
 * class load. A constant that is not listed, or that is missing from the loaded enum, stays 0
 * because the NoSuchFieldError is swallowed.
 */
package app.appliance10;

import oneapp.border.Brand2;

public abstract class BrandSwitchMap {
    public static final int[] $SwitchMap$brand$Brand;

    static {
        int[] is = new int[Brand2.values().length];
        try {
            is[Brand2.Ixretra.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Brand2.AEG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Brand2.Frigidaire.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[Brand2.Plushome.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$brand$Brand = is;
    }
}
