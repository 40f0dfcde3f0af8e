package app.appliance32;

import model.WellbeingModel;

/**
 * Only the Gordias model gets a case number (1). Every other model stays at 0.
 */
public abstract class WellbeingGordiasSwitchMap {
    public static final int[] $SwitchMap$model$WellbeingModel;

    static {
        int[] mapping = new int[WellbeingModel.values().length];
        try {
            mapping[WellbeingModel.WellbeingGordias.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$model$WellbeingModel = mapping;
    }
}
