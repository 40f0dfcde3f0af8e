/*
 * Maps each DeviceKind ordinal to a switch case: APPLIANCE to 1, every other kind to 0.
 */
package app.compose4;

import app.devicekind.DeviceKind;

public abstract class ApplianceSwitchMap {
    public static final int[] $SwitchMap$app$devicekind$DeviceKind;

    static {
        int[] ordinals = new int[DeviceKind.values().length];
        try {
            // If APPLIANCE is absent at run time, NoSuchFieldError is caught and its slot stays 0.
            ordinals[DeviceKind.APPLIANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$devicekind$DeviceKind = ordinals;
    }
}
