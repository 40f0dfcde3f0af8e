/*
 * Builds an int table once at class load, indexed by ordinal: CONNECTING gives 1, CONNECTED 2,
 * FAILED 3, and any other constant 0.
 */
package app.connection;

import app.connectivity.ConnectionState;

// Maps ConnectionState ordinals to the case numbers used by enum switches.
public abstract class ConnectionStateSwitchMapA {
    public static final int[] $SwitchMap$app$connectivity$ConnectionState;

    static {
        int[] mapping = new int[ConnectionState.values().length];
        // Separate try blocks mean a constant absent at run time only leaves its own slot at 0.
        try {
            mapping[ConnectionState.CONNECTING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ConnectionState.CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ConnectionState.FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$connectivity$ConnectionState = mapping;
    }
}
