package app.setup.screens

import app.api.TextKey
import app.setup.ApplianceState
import app.setup.ListItem
import app.setup.SetupStep

/*
 * The home Wi-Fi screens of the setup flow (app.plan.cache.WifiSetupUiProvider builds them): the
 * list of networks the appliance found, no network found, and the phone on the wrong network.
 */

/**
 * No Wi-Fi network was found; [networkName] is the network looked for, if any, and [retryAction]
 * refreshes the list.
 */
data class NoNetworkScreen(
    override val headerTextKey: TextKey,
    override val bodyTextKey: TextKey,
    override val buttonTextKey: TextKey,
    val retryAction: Any?,
    val networkName: String?,
) : ApplianceState() {
    override val type = SetupStep.NO_WIFI_FOUND
}

/** The phone is on another Wi-Fi network than the one the setup needs; the button opens the settings. */
data class WrongNetworkScreen(
    override val headerTextKey: TextKey,
    override val bodyTextKey: TextKey,
    override val buttonTextKey: TextKey,
) : ApplianceState() {
    override val type = SetupStep.CONNECTED_TO_WRONG_WIFI
}

/**
 * The Wi-Fi networks the appliance found, the selected one first, with the hints for a phone that is
 * not on the home network or whose network could not be verified, and the refresh and router QR
 * buttons (the QR button only where the feature is on).
 */
data class NetworkSelectionScreen(
    override val headerTextKey: TextKey,
    val otherNetworksHeader: TextKey,
    val loadingText: TextKey,
    val refreshButton: TextKey,
    val scanQrButton: TextKey?,
    val homeWifiHint: TextKey?,
    val verificationErrorHint: TextKey?,
    val selectedNetwork: ListItem?,
    val networks: List<ListItem>,
    val isLoading: Boolean,
    val isRefreshEnabled: Boolean,
) : ApplianceState() {
    override val type = SetupStep.NETWORK_LIST
    override val isScreenLoading: Boolean get() = isLoading
}
