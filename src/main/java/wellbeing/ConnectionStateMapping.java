/*
 * Fills a table indexed by ConnectionState ordinal: Disconnected gets 1, Connected 2 and
 * Connecting 3. ConnectionStatusMapper.toStatus switches on these numbers, and any other state
 * keeps 0.
 */
package wellbeing;

import appliance.ConnectionState;

public abstract class ConnectionStateMapping {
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
        try {
            iArr[ConnectionState.Connecting.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$appliance$ConnectionState = iArr;
    }
}
