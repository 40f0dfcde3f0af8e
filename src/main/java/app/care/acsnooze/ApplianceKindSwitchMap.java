/*
 * Gives each ApplianceType ordinal a switch case number: TumbleDryer 1, WashingMachine 2,
 * WasherDryer 3, every other type 0.
 */
package app.care.acsnooze;

import app.appliance.model.ApplianceType;

public abstract class ApplianceKindSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[ApplianceType.values().length];
        // Each NoSuchFieldError guard leaves that slot at 0 if the constant is absent, instead of
        // failing class initialisation.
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
