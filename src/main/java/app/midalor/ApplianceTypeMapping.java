/*
 * Maps ApplianceType ordinals to case numbers for a switch. WashingMachine maps to 1, TumbleDryer
 * to 2, WasherDryer to 3 and Dishwasher to 4, and every other constant stays 0.
 */
package app.midalor;

import app.appliance.model.ApplianceType;

// Case indices for switching over appliance categories
public abstract class ApplianceTypeMapping {
    public static final int[] $SwitchMap$app$appliance$model$ApplianceCategory;

    static {
        // Sized by values() so every ordinal is a valid index, and slots left unset keep 0.
        int[] ordinals = new int[ApplianceType.values().length];
        // Each try stands alone, so a constant missing at run time leaves only its own slot at 0.
        try {
            ordinals[ApplianceType.WashingMachine.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ApplianceType.TumbleDryer.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ApplianceType.WasherDryer.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ApplianceType.Dishwasher.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$appliance$model$ApplianceCategory = ordinals;
    }
}
