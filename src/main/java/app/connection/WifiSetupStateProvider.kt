/*
 * Supplies the screen-state objects for an appliance Wi-Fi setup flow. It builds them from
 * localization keys through Keys.keyOf, plus the booleans and network data the caller passes. Most
 * open hooks return the shared idle step and only yield something else when a subclass overrides
 * them. connectToWifi and scanBarcode assemble full screens, and the companion builds the password
 * screen without needing an instance. Koin dependencies come from the container returned by
 * KoinAccess.koin(), and a feature flag manager is fetched lazily on first use.
 */
package app.connection

import app.api.Keys
import app.connectivity2.BooleanFeature
import app.connectivity2.FeatureToggleManager
import app.setup.ApplianceSetupScreen
import app.setup.ConnectToWifiState2 as ConnectToWifiState
import app.setup.ConnectionStatus
import app.setup.IdleStep
import app.setup.PasswordState
import app.setup.ScanScreen
import app.setup.ScanTarget
import app.screens2.SettingsScreens3 as KoinAccess
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import screens.ScreenStateProvider
import wifi.DiscoveredNetwork
import app.setup.IdleStep.INSTANCE as IdleStep

/**
 * Implementing KoinComponent lets the get() extension resolve from whatever container getKoin()
 * returns.
 */
open class WifiSetupStateProvider : ScreenStateProvider(13), KoinComponent {

    /**
     * Resolved once, on first access, under synchronization, so constructing the provider does not
     * touch the Koin container; the first connectToWifi call does.
     */
    private val featureFlags: FeatureToggleManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

    // Steps this flow does not show all resolve to the idle screen.
    open fun getNoConnectionState(): ApplianceSetupScreen = IdleStep
    open fun getNoScanState(): ApplianceSetupScreen = IdleStep
    open fun getNoProgressState(): ApplianceSetupScreen = IdleStep
    open fun getNoInfoState(): ApplianceSetupScreen = IdleStep
    open fun getNoDeviceState(): ApplianceSetupScreen = IdleStep
    open fun getNoWarningState(): ApplianceSetupScreen = IdleStep
    open fun getNoConfigState(): ApplianceSetupScreen = IdleStep
    open fun getNoFooterState(): ApplianceSetupScreen = IdleStep
    open fun getNoPasswordState(): ApplianceSetupScreen = IdleStep
    open fun getNoErrorState(): ApplianceSetupScreen = IdleStep
    /**
     * The Boolean argument is ignored by this default and only matters to an override.
     */
    open fun getNoSwitchState(hasPermission: Boolean): ApplianceSetupScreen = IdleStep
    open fun getNoToggleState(enabled: Boolean): ApplianceSetupScreen = IdleStep
    open fun getNoAlertState(): ApplianceSetupScreen = IdleStep
    open fun getNoHintState(): ApplianceSetupScreen = IdleStep
    open fun getNoDialogState(): ApplianceSetupScreen = IdleStep
    open fun getNoBannerState(): ApplianceSetupScreen = IdleStep


    /**
     * These defaults discard their arguments and return the idle step, so a subclass override is
     * the only way for them to yield another screen.
     */
    open fun networkState(
        ssid: String,
        enabled: Boolean,
    ): ApplianceSetupScreen = IdleStep

    open fun ssidState(
        ssid: String,
    ): ApplianceSetupScreen = IdleStep

    open fun nameState(
        defaultName: String,
    ): ApplianceSetupScreen = IdleStep

    open fun connectionState(
        connectionState: ConnectionStatus,
    ): ApplianceSetupScreen = IdleStep

    /**
     * Being final, this keeps every lookup, including the featureFlags resolution, on the
     * KoinAccess container for all subclasses.
     */
    final override fun getKoin(): Koin = KoinAccess.koin()

    /**
     * The optional current network becomes currentNetwork, or null when absent. Each discovered
     * network is mapped in order to a list item. connectedWifi sets isEnabled and getCurrentWifi
     * sets isVisible.
     */
    fun connectToWifi(
        connectedWifi: Boolean,
        isConnect: DiscoveredNetwork?,
        discoveredNetworks: List<DiscoveredNetwork>,
        getCurrentWifi: Boolean,
    ): ConnectToWifiState =
        ConnectToWifiState(
            title = Keys.keyOf("ProductSetup_ConnectToHomeWiFI_Header"),
            description = Keys.keyOf("ProductSetup_ConnectToHomeWiFI_Body"),
            wifiListHeader = Keys.keyOf("ProductSetup_OtherNetworks_Subheader"),
            connectingHint = Keys.keyOf("ProductSetup_ConnectToHomeWiFi_Hint"),
            loadingHint = Keys.keyOf("ProductSetup_FetchingWiFi"),
            currentNetwork = isConnect?.selectedToListItem(),
            networks = discoveredNetworks.map { it.selectedToListItem() },
            reloadNetworkText = Keys.keyOf("RefreshList_Button"),
            reloadNetworkSubtext = if (featureFlags.getBooleanFeature(BooleanFeature.FLAG_SHOW_ROUTER_QR_SCANNING_FEATURE)) {
                // The subtext for the router QR option is set only while the flag is on; otherwise
                // the field is null.
                Keys.keyOf("ScanRouterCode_CTA")
            } else {
                null
            },
            isEnabled = connectedWifi,
            isVisible = getCurrentWifi,
        )

    /**
     * The permission and flashlight flags both come from the same toggleValue. The screen
     * therefore never reports camera permission granted with no flashlight, or the reverse.
     */
    open fun scanBarcode(
        toggleValue: Boolean,
    ): ScanScreen =
        ScanScreen(
            title = Keys.keyOf("ProductSetup_Surface_ScanBarcode_Header"),
            description = Keys.keyOf("ProductSetup_Air_ScanBarcode_Body"),
            button = Keys.keyOf("ProductSetup_EnterCode_Button"),
            cameraDeniedMessage = Keys.keyOf("EnableCamera_Body"),
            goToSettingsButton = Keys.keyOf("GotoSettings_Button"),
            allowCameraButton = Keys.keyOf("EnableCamera_Button"),
            scanMode = ScanTarget.BARCODE,
            flashlightLabelTurnOn = Keys.keyOf("AltText_Flashlight_TurnOn"),
            flashlightLabelTurnOff = Keys.keyOf("AltText_Flashlight_TurnOff"),
            isCameraPermissionGranted = toggleValue,
            isFlashlightAvailable = toggleValue,
        )

    companion object {
        // @JvmStatic exposes this to Java as a static method. Each call yields a screen that is
        // not loading and has no password error. The passwordHint is an empty literal rather than
        // a key, and alertPassword sets isEnabled.
        @JvmStatic
        fun createPasswordState(
            networkName: String,
            rememberPasswordChecked: Boolean,
            alertPassword: Boolean,
        ): PasswordState =
            PasswordState(
                id = "WellbeingIdentifierNone",
                title = Keys.keyOf("ProductSetup_EnterPassword_Header"),
                description = Keys.keyOf("ProvisioningEnterPassword_Body"),
                passwordInstruction = Keys.keyOf("Login_Password_Placeholder"),
                passwordHint = "",
                incorrectPasswordError = Keys.keyOf("Error_WrongPassword"),
                savePasswordText = Keys.keyOf("Toggle_RememberPassword_Header"),
                savePasswordSubtext = Keys.keyOf("Toggle_RememberPassword_Body"),
                connect = Keys.keyOf("Next_Button"),
                savePassword = rememberPasswordChecked,
                networkName = networkName,
                isLoading = false,
                passwordError = null,
                isEnabled = alertPassword,
            )
    }
}
