package app.brightness

import app.appliance.model.ConnectionState

/** Whether a hood is reachable over Wi-Fi, as its filter screens read it. */
enum class ConnectivityState {
    CONNECTED,
    DISCONNECTED;

    fun isConnected(): Boolean = this == CONNECTED

    companion object {
        fun of(state: ConnectionState): ConnectivityState =
            if (state == ConnectionState.Connected) CONNECTED else DISCONNECTED
    }
}

/** The odor filter switch's text: the filter variant's name while connected, else the dash. */
fun ConnectivityState.Companion.switchStateText(state: ConnectivityState, variant: FilterVariant): String =
    if (state.isConnected()) variant.name else "-"
