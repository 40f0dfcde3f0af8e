package app.wifistate

import wifi.state.WifiEvent

/** The Wi-Fi side of the setup as its events leave it: the last event, and whether the phone is connected. */
data class WifiSetupState(val lastEvent: WifiEvent? = null, val isConnected: Boolean = false)

fun applyWifiEvent(state: WifiSetupState, event: WifiEvent): WifiSetupState = state.copy(
    lastEvent = event,
    isConnected = when (event) {
        is wifi.state.Connected -> true
        is wifi.state.ConnectError -> false
        else -> state.isConnected
    }
)
