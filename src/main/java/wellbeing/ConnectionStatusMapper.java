/*
 * Maps an appliance ConnectionState to a ConnectionStatusLevel through the case numbers in
 * ConnectionStateMapping.
 */
package wellbeing;

import appliance.ConnectionState;

public final class ConnectionStatusMapper {
    public static ConnectionStatusLevel toStatus(ConnectionState connectionState) {
        // Null becomes -1 and, like any state that has no table entry (0), falls to Missing;
        // Connected (2) and Connecting (3) both give InActive.
        switch (connectionState == null ? -1 : ConnectionStateMapping.$SwitchMap$appliance$ConnectionState[connectionState.ordinal()]) {
            case 1:
                return ConnectionStatusLevel.Active;
            case 2:
                return ConnectionStatusLevel.InActive;
            case 3:
                return ConnectionStatusLevel.InActive;
            default:
                return ConnectionStatusLevel.Missing;
        }
    }
}
