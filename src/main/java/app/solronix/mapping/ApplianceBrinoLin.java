/*
 * Holds two ordinal-indexed case tables, filled once at class initialization. ApplianceType maps
 * WashingMachine, WasherDryer, Dishwasher and TumbleDryer to 1 through 4, and EditorMode maps
 * Create, MeatBall and Edit to 1 through 3. A constant missing at run time is caught per entry and
 * leaves its slot at 0, the switch default.
 */
package app.solronix.mapping;

import app.appliance.model.ApplianceType;

import app.editor.EditorMode;

public abstract class ApplianceBrinoLin {
    public static final int[] $SwitchMap$appliance$ApplianceType;
    public static final int[] $SwitchMap$editor$EditorMode;

    static {
        // Any ApplianceType other than these four reads 0.
        int[] iArr = new int[ApplianceType.values().length];
        try {
            iArr[ApplianceType.WashingMachine.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ApplianceType.WasherDryer.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ApplianceType.Dishwasher.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ApplianceType.TumbleDryer.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$appliance$ApplianceType = iArr;
        int[] iArr2 = new int[EditorMode.values().length];
        try {
            iArr2[EditorMode.Create.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[EditorMode.MeatBall.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[EditorMode.Edit.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$editor$EditorMode = iArr2;
    }
}
