package app.enummap;

import app.types.DeviceType;

/**
 * Maps DeviceType ordinals to switch case numbers 1 to 3; other constants map to 0.
 */
public abstract class DeviceTypeSwitchMap {
    public static final int[] $SwitchMap$app$types$DeviceType;

    static {
        int[] deviceTypes = new int[DeviceType.values().length];
        // A missing constant is skipped so the other entries still load.
        try {
            deviceTypes[DeviceType.AIRPURIFIER.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            deviceTypes[DeviceType.HUMIDIFICATION.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            deviceTypes[DeviceType.HEATING.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$types$DeviceType = deviceTypes;
    }
}
