package app.modes;

import app.controls.ControlType;

// Ordinal lookup table for switches over ControlType.
public abstract class ModeSwitchMap {
    public static final int[] WhenMappings;

    static {
        // Sized by the enum, so any ControlType not listed maps to 0, meaning no case matches and
        // the switch default runs.
        int[] iArr = new int[ControlType.values().length];
        iArr[ControlType.QuickSelect.ordinal()] = 1;
        iArr[ControlType.TimeManagerLevel.ordinal()] = 2;
        iArr[ControlType.SteamValue.ordinal()] = 3;
        iArr[ControlType.HumidityTarget.ordinal()] = 4;
        WhenMappings = iArr;
    }
}
