package app.dalvolia;

import app.appliance.model.ApplianceType;

/** Ordinal lookup table used by switches over {@link ApplianceModel}. */
public abstract class WellbeingTierBrinoLin {
    /**
     * Same model set as WellbeingBrinoLin plus Gordias as case 3. The first two case numbers
     * match, but only within each class's own switch.
     */
    public static final int[] $SwitchMap$app$appliance$ApplianceModel;

    static {
        int[] modelMap = new int[ApplianceType.values().length];
        try {
            modelMap[ApplianceType.WellbeingPureI9.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modelMap[ApplianceType.WellbeingMidas.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modelMap[ApplianceType.WellbeingGordias.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$appliance$ApplianceModel = modelMap;
    }
}
