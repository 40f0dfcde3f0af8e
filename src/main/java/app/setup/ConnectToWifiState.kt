package app.setup

import app.api.TextKey

/**
 * The home Wi-Fi connection step of the product setup: its texts (header, body, the fetching
 * note, the password placeholder and the two buttons) and its three flags.
 */
data class ConnectToWifiState(
    val header: TextKey,
    val body: TextKey,
    val fetchingWifi: TextKey,
    val passwordPlaceholder: TextKey,
    val nextButton: TextKey,
    val otherNetworkButton: TextKey,
    val isFetchingWifi: Boolean = false,
    val shouldNavigateNext: Boolean = false,
    val isOtherNetworkEnabled: Boolean = false,
)
