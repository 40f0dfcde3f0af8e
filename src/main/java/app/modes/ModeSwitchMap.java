/*
 * Assigns four OptionKey constants the case numbers 1 to 4 for a switch. Any OptionKey not listed
 * keeps 0, which matches no case.
 */
package app.modes;

import componentvalue.OptionKey;

// Ordinal lookup table for switches over ControlType.
public abstract class ModeSwitchMap {
    public static final int[] WhenMappings;

    static {
        int[] iArr = new int[OptionKey.values().length];
        iArr[OptionKey.QuickSelect.ordinal()] = 1;
        iArr[OptionKey.TimeManagerLevel.ordinal()] = 2;
        iArr[OptionKey.SteamValue.ordinal()] = 3;
        iArr[OptionKey.HumidityTarget.ordinal()] = 4;
        WhenMappings = iArr;
    }
}
