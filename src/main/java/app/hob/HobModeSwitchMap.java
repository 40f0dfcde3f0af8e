/*
 * Builds a lookup table from each HobMode ordinal to a case number, where H1 through H4 map to 1
 * through 4 and UNKNOWN maps to 5. Each assignment is guarded so that a constant missing at
 * runtime leaves its slot at 0 instead of failing class setup.
 */
package app.hob;

import hobmode.HobMode;

public abstract class HobModeSwitchMap {
    public static final int[] $SwitchMap$hobmode$HobMode;

    static {
        // Sized to the runtime enum, so a constant not listed below keeps the default 0.
        int[] ordinals = new int[HobMode.values().length];
        try {
            ordinals[HobMode.H1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[HobMode.H2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[HobMode.H3.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[HobMode.H4.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[HobMode.UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$hobmode$HobMode = ordinals;
    }
}
