package app.rules;

import app.appliance.model.ApplianceType;

// Ordinal lookup table for switches over ApplianceType.
public abstract class WasherSwitchMap {
    public static final int[] WhenMappings;

    static {
        // Only WasherDryer gets case 1; every other ApplianceType stays 0 and takes the default
        // branch.
        int[] iArr = new int[ApplianceType.values().length];
        iArr[ApplianceType.WasherDryer.ordinal()] = 1;
        WhenMappings = iArr;
    }
}
