package app.dalvolia;

import app.appliance.ApplianceModel;

/** Ordinal lookup table used by switches over {@link ApplianceModel}. */
public abstract class WellbeingBrinoLin {
    /**
     * Only PureI9 (1) and Midas (2) have cases. Every other ApplianceModel, Gordias included,
     * reads 0.
     */
    public static final int[] $SwitchMap$app$appliance$ApplianceModel;

    static {
        int[] modelMap = new int[ApplianceModel.values().length];
        try {
            modelMap[ApplianceModel.WellbeingPureI9.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modelMap[ApplianceModel.WellbeingMidas.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$appliance$ApplianceModel = modelMap;
    }
}
