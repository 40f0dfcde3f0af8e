/*
 * Holds a lookup table from ApplianceType ordinal to switch case number: TumbleDryer 1,
 * WashingMachine 2, WasherDryer 3 and Dishwasher 4; every other type stays 0.
 */
package app.laundry2;

import app.appliance.model.ApplianceType;

public abstract class LaundryTypeMapAlt {
    public static final int[] $SwitchMap$app$appliance$model$ApplianceType;

    static {
        int[] map = new int[ApplianceType.values().length];
        // Each write has its own try, so a type missing at run time leaves only its own slot at 0.
        try {
            map[ApplianceType.TumbleDryer.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApplianceType.WashingMachine.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApplianceType.WasherDryer.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApplianceType.Dishwasher.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$appliance$model$ApplianceType = map;
    }
}
