/*
 * Maps ApplianceType ordinals to case numbers: WellbeingGordias is 1, WellbeingCybele is 2 and
 * every other constant is 0. A constant missing at run time keeps 0.
 */
package app.enummap2;

import app.appliance.model.ApplianceType;

public abstract class WellbeingBrinoLin {
    public static final int[] $SwitchMap$app$product$ApplianceType;

    static {
        int[] iArr = new int[ApplianceType.values().length];
        try {
            iArr[ApplianceType.WellbeingGordias.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ApplianceType.WellbeingCybele.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$product$ApplianceType = iArr;
    }
}
