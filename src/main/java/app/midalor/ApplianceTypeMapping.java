package app.midalor;

import app.appliance.model.ApplianceCategory;

// Case indices for switching over appliance categories
public abstract class ApplianceTypeMapping {
    /**
     * Indexed by enum ordinal; entries stay 0 for categories not listed, so a switch falls to its
     * default for them.
     */
    public static final int[] $SwitchMap$app$appliance$model$ApplianceCategory;

    static {
        int[] ordinals = new int[ApplianceCategory.values().length];
        try {
            ordinals[ApplianceCategory.WashingMachine.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ApplianceCategory.TumbleDryer.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ApplianceCategory.WasherDryer.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ApplianceCategory.Dishwasher.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$appliance$model$ApplianceCategory = ordinals;
    }
}
