package app.setup2

import app.appliance.model2.WifiNetwork
import app.network.NetworkMode

/**
 * The Wi-Fi side of the setup as the router QR check reads it: the networks the appliance sees,
 * the one chosen, the result of the last router QR check, and what the appliance's Wi-Fi should do.
 */
data class SetupWifiState(
    val availableNetworks: List<WifiNetwork> = emptyList(),
    val selectedNetwork: WifiNetwork? = null,
    val checkResult: WifiCheckResult? = null,
    val networkMode: NetworkMode = NetworkMode.UNCHANGED,
)
