/*
 * Maps ConnectionType ordinals to switch case numbers, BLE to 1 and WIFI to 2; other constants, or
 * one missing at run time, stay 0.
 */
package app.connect;

import app.connectivity.ConnectionType;

public abstract class ConnectionTypeMap {
    public static final int[] $SwitchMap$app$connectivity$ConnectionType;

    static {
        int[] map = new int[ConnectionType.values().length];
        try {
            map[ConnectionType.BLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConnectionType.WIFI.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$connectivity$ConnectionType = map;
    }
}
