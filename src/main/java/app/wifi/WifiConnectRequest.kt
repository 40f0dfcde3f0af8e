package app.wifi

import app.wellbeing.reducer.Action2

/**
 * Asks the phone to join the Wi-Fi network [ssid] (the appliance's own access point while it is
 * being set up), with [password] where it has one; [securityType] is the network's security kind as
 * the caller numbers it.
 */
data class WifiConnectRequest(
    val ssid: String,
    val password: String? = null,
    val securityType: Int = 0,
) : Action2
