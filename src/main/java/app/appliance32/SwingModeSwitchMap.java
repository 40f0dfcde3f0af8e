/*
 * Table indexed by GalriRixType ordinal that gives case numbers 1 to 4 for VERTICAL, HORIZONTAL,
 * DIFFUSE and NO_SWING, and 0 for any other constant. A constant missing at run time leaves only
 * its own slot at 0.
 */
package app.appliance32;

import aircon.GalriRixType;

public abstract class SwingModeSwitchMap {
    public static final int[] $SwitchMap$climate$SwingMode;

    static {
        int[] mapping = new int[GalriRixType.values().length];
        try {
            mapping[GalriRixType.VERTICAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GalriRixType.HORIZONTAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GalriRixType.DIFFUSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GalriRixType.NO_SWING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$climate$SwingMode = mapping;
    }
}
