package app.dalvolia

import app.appliance.model.ConnectionState
import wellbeing.ConnectionStatusLevel

/**
 * The status of an appliance's "unavailable" entry for this connection state, as
 * wellbeing.ConnectionStatusMapper gives it for the wellbeing states: disconnected makes it
 * active, connected or connecting inactive, anything else missing.
 */
fun ConnectionState.toStatusLevel(): ConnectionStatusLevel = when (this) {
    ConnectionState.Disconnected -> ConnectionStatusLevel.Active
    ConnectionState.Connected, ConnectionState.Connecting -> ConnectionStatusLevel.InActive
    else -> ConnectionStatusLevel.Missing
}
