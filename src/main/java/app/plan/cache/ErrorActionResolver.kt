package app.plan.cache

import app.appliance.model2.WifiNetwork
import app.setup.screens.HomeWifiScreen
import app.setup.screens.NetworkSelectionScreen
import app.setup.screens.NoNetworkScreen
import app.setup.screens.WrongNetworkScreen

/** Builds the screens of the Wi-Fi step of the setup. */
interface ErrorActionResolver {
    /** No network was found ([networkName] is the one looked for; [is5GHz] when it is a 5 GHz network). */
    fun buildConnectedError(networkName: String?, is5GHz: Boolean): NoNetworkScreen

    /** The networks the appliance found, with [selectedNetwork] first. */
    fun buildNetworkSelection(
        selectedNetwork: WifiNetwork?,
        discoveredNetworks: List<WifiNetwork>,
        isFetching: Boolean,
        isOnHomeWifi: Boolean,
        verificationFailed: Boolean,
        isBusy: Boolean,
    ): NetworkSelectionScreen

    /** The phone is on another network than the one the appliance is to join. */
    fun buildWifiSettingsGuidance(): WrongNetworkScreen

    /** The home network and its password. */
    fun buildNetworkPicker(): HomeWifiScreen
}
