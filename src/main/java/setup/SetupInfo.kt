package setup

/**
 * What the Wi-Fi step of appliance setup knows: the [network] choice (the selected network and the
 * credentials saved on the phone) and the [scanResult] of the appliance's network scan.
 */
data class SetupInfo(
    val network: NetworkSelection = NetworkSelection(),
    val scanResult: NetworkScanResult = NetworkScanResult(),
)

/** The network the user selected (with the password typed for it) and the credentials saved earlier. */
data class NetworkSelection(
    val selectedNetwork: WifiListItem? = null,
    val savedCredentials: SavedCredentials = SavedCredentials(),
)

/** Wi-Fi credentials saved on the phone; either part may be missing. */
data class SavedCredentials(
    val ssid: String? = null,
    val password: String? = null,
)

/** The networks an appliance found, null before a scan has answered. */
data class NetworkScanResult(
    val networks: List<WifiListItem>? = null,
)

/** A Wi-Fi network in the setup list: its [ssid] and, once typed, its [password]. */
data class WifiListItem(
    val ssid: String,
    val password: String? = null,
)

/** The action the Wi-Fi screen dispatches when the user picks the network [ssid]. */
data class WifiNetworkSelected(val ssid: String)
