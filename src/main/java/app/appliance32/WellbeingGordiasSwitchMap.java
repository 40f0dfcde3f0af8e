/*
 * Table indexed by ApplianceType ordinal that gives 1 for WellbeingGordias and 0 for every other
 * type.
 */
package app.appliance32;

import app.appliance.model.ApplianceType;

public abstract class WellbeingGordiasSwitchMap {
    public static final int[] $SwitchMap$model$WellbeingModel;

    static {
        int[] mapping = new int[ApplianceType.values().length];
        try {
            mapping[ApplianceType.WellbeingGordias.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$model$WellbeingModel = mapping;
    }
}
