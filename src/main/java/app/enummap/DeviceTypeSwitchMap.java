/*
 * Maps three ProductType constants to fixed case numbers by ordinal: AIRPURIFIER is 1,
 * HUMIDIFICATION is 2 and HEATING is 3, and any other constant reads 0.
 */
package app.enummap;

import wellbeing.ProductType;

public abstract class DeviceTypeSwitchMap {
    public static final int[] $SwitchMap$app$types$DeviceType;

    static {
        int[] deviceTypes = new int[ProductType.values().length];
        // Each store has its own try, so a constant absent at run time leaves only its slot at 0
        // and the rest of the table still fills.
        try {
            deviceTypes[ProductType.AIRPURIFIER.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            deviceTypes[ProductType.HUMIDIFICATION.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            deviceTypes[ProductType.HEATING.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$types$DeviceType = deviceTypes;
    }
}
