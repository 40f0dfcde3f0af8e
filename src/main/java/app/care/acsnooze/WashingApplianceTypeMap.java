package app.care.acsnooze;

import app.appliance.model.ApplianceType;

/**
 * Maps ApplianceType ordinals to switch case numbers; a constant missing at runtime leaves its
 * slot at 0, which matches no case.
 */
public abstract class WashingApplianceTypeMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[ApplianceType.values().length];
        try {
            iArr[ApplianceType.TumbleDryer.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ApplianceType.WashingMachine.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ApplianceType.WasherDryer.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
