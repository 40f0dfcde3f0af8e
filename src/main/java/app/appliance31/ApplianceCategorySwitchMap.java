/*
 * Maps each ApplianceCategory ordinal to a case number: MAJOR_APPLIANCES to 1, OCP_APPLIANCES to 2
 * and any other constant to the default 0.
 */
package app.appliance31;

import app.appliance.model2.ApplianceCategory;

// Ordinal lookup table for switches over ApplianceCategory.
public abstract class ApplianceCategorySwitchMap {
    public static final int[] categoryMap;

    static {
        int[] map = new int[ApplianceCategory.values().length];
        // A NoSuchFieldError leaves that slot at 0 instead of stopping class initialization.
        try {
            map[ApplianceCategory.MAJOR_APPLIANCES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApplianceCategory.OCP_APPLIANCES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        categoryMap = map;
    }
}
