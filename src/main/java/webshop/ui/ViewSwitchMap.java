/*
 * Lookup from ApplianceType ordinal to case number: only WellbeingA9 gets 1, and all other types
 * stay 0.
 */
package webshop.ui;

import app.appliance.model.ApplianceType;

public abstract class ViewSwitchMap {
    public static final int[] $SwitchMap$features$FeatureFlag;

    static {
        int[] is = new int[ApplianceType.values().length];
        try {
            is[ApplianceType.WellbeingA9.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$features$FeatureFlag = is;
    }
}
