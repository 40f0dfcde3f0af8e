/*
 * Builds one table mapping ApplianceType ordinals to switch cases at class initialization:
 * WellbeingPureI9 to 1 and WellbeingMidas to 2. Every other model reads 0 and takes the default
 * branch.
 */
package app.dalvolia;

import app.appliance.model.ApplianceType;

/** Ordinal lookup table used by switches over {@link ApplianceModel}. */
public abstract class WellbeingBrinoLin {
    public static final int[] $SwitchMap$app$appliance$ApplianceModel;

    static {
        int[] modelMap = new int[ApplianceType.values().length];
        try {
            modelMap[ApplianceType.WellbeingPureI9.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modelMap[ApplianceType.WellbeingMidas.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$appliance$ApplianceModel = modelMap;
    }
}
