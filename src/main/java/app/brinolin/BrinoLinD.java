/*
 * Builds one int array indexed by ApplianceType ordinal, which gives four appliance types case
 * numbers 1 to 4. Every other type reads 0.
 */
package app.brinolin;

import app.appliance.model.ApplianceType;

// Lookup table from enum ordinals to switch case indices.
public abstract class BrinoLinD {
    public static final int[] $SwitchMap$product$ApplianceModel;

    static {
        int[] models = new int[ApplianceType.values().length];
        try {
            // A NoSuchFieldError for a missing constant is swallowed, so loading the class never
            // fails on it.
            models[ApplianceType.WellbeingPureI9.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            models[ApplianceType.WellbeingMidas.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            models[ApplianceType.WellbeingGordias.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            models[ApplianceType.WellbeingCybele.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$product$ApplianceModel = models;
    }
}
