/*
 * Builds two lookup tables that are indexed by enum ordinal and turn FilterType and ApplianceType
 * constants into small case numbers starting at 1. Both arrays are filled once, while the class is
 * being initialized.
 */
package app.remote.ui;

import app.appliance.model.ApplianceType;
import app.filter.FilterType;

public abstract class FilterBrinoLin {
    public static final int[] $SwitchMap$app$filter$FilterType;
    public static final int[] $SwitchMap$app$appliance$model$ApplianceType;

    static {
        // The array is sized to the whole enum, so every ordinal is a valid index. Any constant
        // not listed below keeps 0; for example, every FilterType other than these five maps to 0.
        int[] filterTypes = new int[FilterType.values().length];
        // Each assignment is guarded. If the constant is missing from the enum at runtime, the
        // NoSuchFieldError is swallowed and that slot stays 0.
        try {
            filterTypes[FilterType.MultiLayer.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            filterTypes[FilterType.PreFilter.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            filterTypes[FilterType.Odor.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            filterTypes[FilterType.Particle.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            filterTypes[FilterType.Humidity.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$filter$FilterType = filterTypes;
        // This table is separate from the filter table, and its numbers 1 to 3 have no tie to the
        // filter numbers above.
        int[] applianceTypes = new int[ApplianceType.values().length];
        try {
            applianceTypes[ApplianceType.WellbeingVerbier.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            applianceTypes[ApplianceType.WellbeingMuju.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            applianceTypes[ApplianceType.WellbeingFuji.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$appliance$model$ApplianceType = applianceTypes;
    }
}
