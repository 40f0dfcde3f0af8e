package app.setup2

import app.appliance.model2.ScreenFlowState
import app.model4.ProvisioningAppliances
import app.wellbeing.reducer.State

/**
 * The provisioning (appliance setup) part of the app's state, `AppState.provisioningState`: the
 * appliances found or being set up, the setup screen flow, and the network side of the setup.
 *
 * The screens read the screen flow under several names (flowState, setupFlowState, status, setup),
 * the appliances also as provisioning, and the network side as network or networkState.
 */
data class ApplianceState(
    val appliances: ProvisioningAppliances,
    val screenFlow: ScreenFlowState,
    val networkState: SetupNetworkState = SetupNetworkState(),
    /** What the setup knows of the appliance being set up (configuration, chosen model, category settings). */
    val model: ProvisioningSetupModel = ProvisioningSetupModel(),
    /** The setup session: the device capability manager of the appliance being set up, once one is made. */
    val session: ProvisioningSession = ProvisioningSession(),
    /** The flags of this setup run (flow, retries, given up, pending update, chosen type). */
    val flags: SetupFlags = SetupFlags(),
    /** Where the appliance being set up stands (its id, whether it may retry, its stage). */
    val applianceState: SetupProgress = SetupProgress(),
    /** The provisioning log of this setup run. */
    val logs: app.result2.ProvisioningLogState = app.result2.ProvisioningLogState(),
    /** The firmware update part of the setup. */
    val calneTec: SetupOtaState = SetupOtaState(),
    /** The Wi-Fi side of the setup as the router QR check reads it. */
    val wifi: SetupWifiState = SetupWifiState(),
    /** What the setup knows of the product code of the appliance being set up. */
    val provisioningInfo: SetupProvisioningInfo? = null,
    /** The home Wi-Fi network the appliance is to join (its name and password), once the user gave it. */
    val homeNetwork: provisioning.HomeNetwork = provisioning.HomeNetwork(),
    /** What the setup already fetched for the appliance being set up (its steps, its category's contents). */
    val cache: SetupContentCache = SetupContentCache(),
    /** The setup's wall of items (the product setup content). */
    val wallItems: app.feed.WallItems = app.feed.WallItems(emptyList()),
    /** What the setup's screens show besides the screen flow. */
    val uiState: SetupUiState = SetupUiState(),
    /** The dialog shown over the setup, if any. */
    val activeDialog: Any? = null,
    /** Why the troubleshooting started, while it runs. */
    val troubleshootCause: Any? = null,
    val isAppVisible: Boolean = true,
    /** The Bluetooth side of the setup. */
    val bleState: app.ble.SetupBleState = app.ble.SetupBleState(),
    /** The setup's connection to the appliance. */
    val link: SetupLink = SetupLink(),
    /** The timers of the setup's stages. */
    val timeoutState: SetupTimeoutState = SetupTimeoutState(),
    /** The Wi-Fi side of the setup as its events leave it. */
    val wifiEvents: app.wifistate.WifiSetupState = app.wifistate.WifiSetupState(),
    /** The setup's calls to the cloud and the network module, by type. */
    val calls: Map<app.ocp.CallType, SetupCall> = emptyMap(),
    /** What the setup chose for the appliance. */
    val details: SetupDetails = SetupDetails(),
    /** The products the user may pick from. */
    val productSelection: List<ProductItem> = emptyList(),
    /** The navigation flags that the screen flow does not hold. */
    val navigationFlags: SetupNavigationFlags = SetupNavigationFlags(),
) : State {

    val flowState: ScreenFlowState get() = screenFlow
    val setupFlowState: ScreenFlowState get() = screenFlow
    val screenFlowState: ScreenFlowState get() = screenFlow
    val status: ScreenFlowState get() = screenFlow
    val setup: ScreenFlowState get() = screenFlow
    val flow: ScreenFlowState get() = screenFlow
    /** The appliances being provisioned, as the connection steps name them. */
    val provisioning: ProvisioningAppliances get() = appliances
    /** The appliances of the setup, as the setup screens name them (their selection is [ProvisioningAppliances.current]). */
    val setupData: ProvisioningAppliances get() = appliances
    val network: SetupNetworkState get() = networkState
    /**
     * The Wi-Fi connection the setup makes, as the Wi-Fi event router (wifi.WifiEventRouter) takes
     * it: the home network chosen, with the saved network's cache.
     */
    val wifiStore: app.connection.ConnectionDeps
        get() = app.connection.ConnectionDeps(
            app.connection.ConnectionContext(ssid = homeNetwork.ssid, password = homeNetwork.password),
            app.connection.SavedWifiCache(),
        )

    /** A copy with another screen flow, for callers that name it flowState. */
    fun copy(flowState: ScreenFlowState): ApplianceState = copy(screenFlow = flowState)
}
