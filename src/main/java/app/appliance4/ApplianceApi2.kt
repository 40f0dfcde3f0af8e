/*
 * Declares, as one interface, the builders a caller uses to get each screen object of the
 * appliance setup flow. The screens run from appliance search, code scanning and permission
 * prompts through the home-network choice and connection errors. The interface holds no state and
 * fixes no call order, and each method returns the screen built from its arguments alone.
 * RemoteStartHandler3 is the implementation shown. It routes most methods to lazily built setup
 * factories and builds the rest itself.
 */
package app.appliance4

import app.appliance.model2.ListItem
import app.appliance.model2.ScreenContent
import app.appliance.model2.WifiNetwork
import app.country.Country
import app.errors2.ErrorDescriptor
import app.errors2.ErrorInfo
import app.onboarding2.NewApplianceFoundArguments
import app.setup.screens.WifiAssistErrorState
import app.setup.AdvisorSearchResponse
import app.setup.AuthErrorScreen
import app.setup.BluetoothDisabledState
import app.setup.BluetoothPermissionDeniedState
import app.setup.CameraPermissionDeniedState
import app.setup.CantConnectTryUsingHotspotState
import app.setup.ConfirmPairingScreen
import app.setup.ConnectStep
import app.setup.ConnectedSource
import app.setup.ConnectingScreen
import app.setup.ConnectionErrorScreen
import app.setup.ConnectionStatus
import app.setup.ConnectionTimeoutScreen
import app.setup.DebugProveAccessState
import app.setup.FirstApplianceFound
import app.setup.HealthCheck
import app.setup.LifetimeContinuation
import app.setup.LocalNetworkDeniedState
import app.setup.LocalOtaInProgressState
import app.setup.LocationDeniedState
import app.setup.ManualAuthErrorScreen
import app.setup.ManualInput
import app.setup.MessageDialogContent
import app.setup.NearbyDeniedState
import app.setup.NoApplianceFound
import app.setup.NoApplianceSsidFound
import app.setup.NoInteractionScreen
import app.setup.PlugInScreen
import app.setup.PrevProvisionedError
import app.setup.QrHelpScreen
import app.setup.QrInfoScreen
import app.setup.ReconnectingToHomeWifi
import app.setup.RequestOtaPermission
import app.setup.ResetAppliance
import app.setup.ResetApplianceAndStartAgain
import app.setup.ScanScreen
import app.setup.ScanTarget
import app.setup.ScreenState
import app.setup.SearchingScreen
import app.setup.SecondApplianceFound
import app.setup.SelectedWifiNotFound
import app.setup.SomethingWentWrong
import app.setup.TurnOnScreen
import app.setup.UarErrorState
import app.setup.UarFalseState
import app.setup.UnsupportedCharactersState
import app.setup.WifiDeniedScreen
import app.setup.WrongWifiPasswordState
import app.setup.screens.CantConnectToRouterState
import app.setup.screens.CantConnectWifiState
import app.setup.screens.ConnectionTimeoutState
import app.setup.screens.DiscontinuedState
import app.setup.screens.ErrorTimeoutState
import app.setup.screens.HomeWifiScreen
import app.setup.screens.HotspotWaitState
import app.setup.screens.NetworkSelectionScreen
import app.setup.screens.NoNetworkScreen
import app.setup.screens.SelectedWifiCantConnect
import app.setup.screens.WrongNetworkScreen
import command.BaseCommandHandler

/**
 * Every screen builder of the appliance setup flow in one type, in the shape app.hood.OvenComponent2
 * implements (ApplianceApi keeps the shape of the start's own path). Each member
 * names the setup screen it builds.
 */
interface ApplianceApi2 {
    /**
     * RemoteStartHandler3 sends this and hotspotSession to two different provisioning methods,
     * though both return a SearchingScreen.
     */
    fun createHotspotSession(): SearchingScreen
    /**
     * Unlike scanScreen, this also takes whether scanning is under way and whether the buttons
     * show.
     */
    fun scanScreenWith(isScanning: Boolean, codeType: ScanTarget, showButtons: Boolean): ScanScreen
    fun buildWifiAssistError(): WifiAssistErrorState
    fun fetchQrCodeInfoDetails(qrCode: ScreenContent): QrHelpScreen
    fun uarErrorScreen(title: String, message: String, info: String): UarErrorState
    /**
     * Returns dialog content; RemoteStartHandler3 takes it from the provisioning factory's
     * pairingOutcome, passing enabled unchanged.
     */
    fun plan(enabled: Boolean): MessageDialogContent
    fun activeSession(): ConnectionTimeoutScreen
    /**
     * Takes the same arguments as newApplianceFound but returns the second-appliance screen
     * instead of the first.
     */
    fun createStep(args: NewApplianceFoundArguments): SecondApplianceFound
    fun newApplianceFound(args: NewApplianceFoundArguments): FirstApplianceFound
    /**
     * RemoteStartHandler3 answers this one from a SessionModelSerializer rather than from one of
     * its lazy setup factories.
     */
    fun createUpdateStrings(status: Boolean): RequestOtaPermission
    fun hotspotSession(): SearchingScreen
    fun getHeaderContent(): CameraPermissionDeniedState
    fun buildCantConnectRouterError(error: ErrorInfo): CantConnectToRouterState
    fun scanScreen(codeType: ScanTarget): ScanScreen
    fun wifiConnectionState(applianceName: String, showBatteryShutdown: Boolean): NoNetworkScreen
    /**
     * Permissions arrive as names. RemoteStartHandler3 keeps only names equal to a PermissionType
     * entry's name, so an unknown name is dropped and an empty list reaches the group builder
     * empty.
     */
    fun createGroup(permissions: List<String>, canRetry: Boolean, redirectOnSuccess: Boolean): LifetimeContinuation
    fun resolveWifiStep(state: ScreenContent): NoApplianceFound
    fun resolveStep(state: ScreenContent): ResetAppliance
    fun buildConnectionTimeoutError(error: ErrorInfo): ConnectionTimeoutState
    fun localOtaState(applianceName: String, applianceModel: String): LocalOtaInProgressState
    fun getQrSettings(): ConnectionErrorScreen
    fun getLocation(): LocalNetworkDeniedState
    fun confirmPairingScreen(applianceName: String, smokeSensorState: ScreenContent): ConfirmPairingScreen
    fun resolveHotspot(state: ScreenContent): PlugInScreen
    /**
     * Shares its parameters with createQrCodeResult; this one returns AuthErrorScreen, the other
     * ManualAuthErrorScreen.
     */
    fun createQrCodeState(duplicate: Boolean, model: BaseCommandHandler): AuthErrorScreen
    /**
     * Takes an ArrayList rather than a List, so a caller holding a read-only List has to copy it
     * into one first.
     */
    fun buildDeviceList(devices: ArrayList<String>): ScreenState
    fun buildCantConnectWifiError(error: ErrorInfo): CantConnectWifiState
    fun buildWifiCantConnectScreen(title: String, body: String): SelectedWifiNotFound
    /**
     * The implementation passes all seven values unchanged to the connection screen builder;
     * applianceId may be null.
     */
    fun buildConnectionStateScreen(
        title: String,
        connectionState: ConnectionStatus,
        applianceModel: String,
        accessToken: String,
        isBleSession: Boolean,
        applianceId: Int?,
        animationEnabled: Boolean
    ): ConnectingScreen
    /**
     * modeLabel chooses which entry of discoveredNetworks is shown as selected;
     * RemoteStartHandler3.networkList shows how the match is found.
     */
    fun networkList(
        modeLabel: ListItem,
        discoveredNetworks: List<WifiNetwork>,
        showPairingScreen: Boolean,
        needsSetup: Boolean,
        showUpdateError: Boolean,
        canRetry: Boolean
    ): NetworkSelectionScreen
    /**
     * getPrimaryAction and getTertiaryAction both return LocationDeniedState; they differ only in
     * which builder of the implementation they reach.
     */
    fun getPrimaryAction(): LocationDeniedState
    fun buildWifiCantConnect5GScreen(ssid: String, smokeSensorState: Boolean): SelectedWifiCantConnect
    fun connectWithOptions(message: ScreenContent, connect: Boolean, reset: Boolean): ResetApplianceAndStartAgain
    fun buildGenericError(error: ErrorInfo, redirectOnSuccess: Boolean): SomethingWentWrong
    fun getSecondaryAction(): NearbyDeniedState
    /**
     * hotspotCount and relevantNetwork are handed on, in this order, to the builder of the
     * previously-provisioned error screen.
     */
    fun createDeviceQuery(hotspotCount: String, relevantNetwork: String): PrevProvisionedError
    fun getTertiaryAction(): LocationDeniedState
    fun buildBatch(state: ScreenContent, smokeSensorState: List<String>): TurnOnScreen
    fun buildConnectToHotspotScreen(): CantConnectTryUsingHotspotState
    fun buildRouterError(error: ErrorInfo): WrongWifiPasswordState
    fun reconnectingState(applianceName: String): ReconnectingToHomeWifi
    fun connectStep(applianceName: String): ConnectStep
    fun connectedNetwork(): HomeWifiScreen
    fun buildTimeoutError(error: ErrorInfo): ErrorTimeoutState
    fun parseScanResult(smokeSensorState: Country): AdvisorSearchResponse
    /**
     * validation may be null; the implementation copies all four arguments into the debug state in
     * the order given.
     */
    fun newStatusItem(validation: Int?, hasScanError: Boolean, isWelAdTestMode: Boolean, accessToken: String): DebugProveAccessState
    /**
     * The only builder here whose result is nullable, so callers must handle a null screen.
     */
    fun buildNotificationDialog(error: ErrorDescriptor): DiscontinuedState?
    fun buildCharactersError(error: ErrorInfo): UnsupportedCharactersState
    fun summary(): WrongNetworkScreen
    fun manualInput(
        applianceName: String,
        showText: Boolean,
        showButtons: Boolean,
        displayEyeOnTv: Boolean,
        disclaimerVisible: Boolean
    ): ManualInput
    fun createQrCodeResult(duplicate: Boolean, model: BaseCommandHandler): ManualAuthErrorScreen
    fun fetchQrCodeInfo(state: ScreenContent): QrInfoScreen
    /**
     * canRetry is a String here, not a Boolean. The implementation passes it as the first value of
     * ConnectedSource and uses defaultName as its testId.
     */
    fun connectedSource(canRetry: String, defaultName: String, canInteract: Boolean, debugIcon: Boolean): ConnectedSource
    fun resolveProgress(state: ScreenContent): HealthCheck
    /**
     * Returns the Bluetooth-permission-denied state; getStatus is the one that returns the
     * Bluetooth-disabled state.
     */
    fun getDetails(): BluetoothPermissionDeniedState
    fun buildHotspotWaitScreen(): HotspotWaitState
    fun currentStep(): NoApplianceSsidFound
    fun pairingNextScreen(email: String): UarFalseState
    fun noInteractionScreen(title: String, smokeSensorState: ScreenContent): NoInteractionScreen
    /**
     * Takes no arguments; the screen comes entirely from the implementation's provisioning
     * factory.
     */
    fun resolveConfig(): WifiDeniedScreen
    fun getStatus(): BluetoothDisabledState
}
