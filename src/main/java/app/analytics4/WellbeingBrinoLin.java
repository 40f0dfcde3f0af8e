/*
 * Builds three lookup tables, each indexed by an enum constant's ordinal, that turn a few
 * constants into small case numbers for switch statements. Listed constants get 1, 2 or 3 in the
 * order written, and every other ordinal stays 0. All three tables are filled once, in the static
 * initializer.
 */
package app.analytics4;

import app.appliance.model.ApplianceType;

import climate.ClimateMode;

import climate.SettingState;

public abstract class WellbeingBrinoLin {
    public static final int[] $SwitchMap$climate$ClimateMode;
    public static final int[] $SwitchMap$appliance$ApplianceType;
    public static final int[] $SwitchMap$climate$SettingState;

    static {
        int[] iArr = new int[ClimateMode.values().length];
        // Each entry sits in its own try, so a constant missing from the enum at run time throws
        // NoSuchFieldError only for that entry. The error is ignored and the rest of the table
        // stays intact.
        try {
            iArr[ClimateMode.HEATING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ClimateMode.HUMIDIFICATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$climate$ClimateMode = iArr;
        // Sized from values(), so every ordinal has a slot even for types that are not mapped.
        int[] iArr2 = new int[ApplianceType.values().length];
        try {
            iArr2[ApplianceType.WellbeingVerbier.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[ApplianceType.WellbeingMuju.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[ApplianceType.WellbeingFuji.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$appliance$ApplianceType = iArr2;
        // Only NotSet is mapped here, so every other SettingState reads 0.
        int[] iArr3 = new int[SettingState.values().length];
        try {
            iArr3[SettingState.NotSet.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$climate$SettingState = iArr3;
    }
}
