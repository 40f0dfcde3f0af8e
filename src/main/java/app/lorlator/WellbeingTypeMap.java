/*
 * Maps ApplianceType ordinals to switch case labels. WellbeingCybele gets 1 and every other
 * constant stays 0, and the catch tolerates that constant being absent at run time.
 */
package app.lorlator;

import app.appliance.model.ApplianceType;

public abstract class WellbeingTypeMap {
    public static final int[] $SwitchMap$wellbeing$WellbeingType;

    static {
        int[] ordinals = new int[ApplianceType.values().length];
        try {
            ordinals[ApplianceType.WellbeingCybele.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$wellbeing$WellbeingType = ordinals;
    }
}
