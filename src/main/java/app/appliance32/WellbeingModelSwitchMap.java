/*
 * Table indexed by ApplianceType ordinal that gives 1 for WellbeingGordias, 2 for WellbeingCybele
 * and 3 for WellbeingMidas, and 0 for any other type. A constant missing at run time leaves only
 * its own slot at 0.
 */
package app.appliance32;

import app.appliance.model.ApplianceType;

public abstract class WellbeingModelSwitchMap {
    public static final int[] $SwitchMap$model$WellbeingModel;

    static {
        int[] mapping = new int[ApplianceType.values().length];
        try {
            mapping[ApplianceType.WellbeingGordias.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ApplianceType.WellbeingCybele.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ApplianceType.WellbeingMidas.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$model$WellbeingModel = mapping;
    }
}
