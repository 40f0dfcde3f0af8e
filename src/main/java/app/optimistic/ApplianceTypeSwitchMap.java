/*
 * Maps ApplianceType ordinals to case numbers 1 for WasherDryer and 2 for WashingMachine; every
 * other type keeps 0.
 */
package app.optimistic;

import app.appliance.model.ApplianceType;

// Ordinal lookup table for switches over ApplianceType.
public abstract class ApplianceTypeSwitchMap {
    public static final int[] $SwitchMap$app$appliance$model$ApplianceType;

    static {
        int[] mapping = new int[ApplianceType.values().length];
        // Catching NoSuchFieldError lets the table load if a constant is absent at run time.
        try {
            mapping[ApplianceType.WasherDryer.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ApplianceType.WashingMachine.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$appliance$model$ApplianceType = mapping;
    }
}
