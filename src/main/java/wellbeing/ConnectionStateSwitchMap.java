/*
 * Fills a table indexed by ConnectionState ordinal that lists only Disconnected as 1 and Connected
 * as 2. Connecting, and any other state, keeps 0 and goes to a switch's default branch.
 */
package wellbeing;

import appliance.ConnectionState;

// Ordinal lookup table used by switches over ConnectionState.
public abstract class ConnectionStateSwitchMap {
    public static final int[] $SwitchMap$appliance$ConnectionState;

    static {
        int[] iArr = new int[ConnectionState.values().length];
        try {
            iArr[ConnectionState.Disconnected.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[ConnectionState.Connected.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$appliance$ConnectionState = iArr;
    }
}
