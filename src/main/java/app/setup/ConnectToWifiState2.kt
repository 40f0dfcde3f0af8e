package app.setup

import app.api.TextKey
import wifi.NetworkListItem

/**
 * The home wifi step in the shape the wifi setup state provider builds: its
 * texts, the connected network, the networks found, and whether the list is enabled and shown.
 */
data class ConnectToWifiState2(
    val title: TextKey,
    val description: TextKey,
    val wifiListHeader: TextKey,
    val connectingHint: TextKey,
    val loadingHint: TextKey,
    val currentNetwork: NetworkListItem?,
    val networks: List<NetworkListItem>,
    val reloadNetworkText: TextKey,
    val reloadNetworkSubtext: TextKey?,
    val isEnabled: Boolean,
    val isVisible: Boolean,
)
