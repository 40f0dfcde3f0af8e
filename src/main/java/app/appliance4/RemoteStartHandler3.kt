/*
 * Implements ApplianceApi2 by forwarding each screen builder to one of five lazily created
 * factories, or by building the screen in place from text keys. Each factory is made on first use,
 * once per handler, and only the provisioning factory depends on the handler's variant; the others
 * get fixed constructor arguments. Nine group properties all return the handler itself, so a
 * builder reached through any group name lands on the same methods and shares the same factories.
 * Beyond forwarding, the only logic is mapping permission names to PermissionType entries and
 * picking the selected network out of the discovered list.
 */
package app.appliance4

import app.api.Keys
import app.appliance.model2.ListItem
import app.appliance.model2.ScreenContent
import app.appliance.model2.WifiNetwork
import app.checkout.models.SessionModelSerializer
import app.country.Country
import app.errors2.ErrorDescriptor
import app.errors2.ErrorInfo
import app.onboarding2.NewApplianceFoundArguments
import app.onboarding2.ProvisioningScreens
import app.permissions.PermissionType
import app.plan.cache.WifiSetupUiProvider
import app.provisioning4.SetupScreenContents
import app.scan.pnc.ProductSetupContentProvider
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
import app.setup.PermissionListItem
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
import app.setup.provisioning.ProvisioningUiFactory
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
 * The setup screen builders in the shape app.hood.OvenComponent2 reaches them
 * (beside RemoteStartHandler): each group OvenComponent2 names (userSettings, appliance, programs,
 * presets, startStop, analytics, revert, commandLabels, resumeLabels) is this handler, and each
 * builder hands on to the setup flow's own screen factories (ProvisioningScreens,
 * ProductSetupContentProvider, SetupScreenContents, WifiSetupUiProvider, ProvisioningUiFactory),
 * or builds the screen itself where no factory of the tree builds it.
 */
class RemoteStartHandler3(val variant: Int) : ApplianceApi2 {
    /**
     * Built on the first call that needs it and reused afterwards; `by lazy` defaults to
     * synchronized mode, so concurrent first calls still produce one instance. Only this factory
     * takes variant.
     */
    private val provisioning by lazy { ProvisioningScreens(variant) }
    /**
     * Built with no arguments on first use.
     */
    private val productSetup by lazy { ProductSetupContentProvider() }
    /**
     * Gets the fixed argument 1 rather than the handler's variant.
     */
    private val permissions by lazy { SetupScreenContents(1) }
    /**
     * Also built with the fixed argument 1, whatever the variant.
     */
    private val wifiSetup by lazy { WifiSetupUiProvider(1) }
    /**
     * Serves every connection-error builder below; fixed argument 1 as well.
     */
    private val errors by lazy { ProvisioningUiFactory(1) }

    /**
     * Each of these nine getters returns this handler. For example, handler.programs.scanScreen(t)
     * and handler.scanScreen(t) are the same call on the same lazy factories.
     */
    val userSettings: RemoteStartHandler3 get() = this
    val appliance: RemoteStartHandler3 get() = this
    val programs: RemoteStartHandler3 get() = this
    val presets: RemoteStartHandler3 get() = this
    val startStop: RemoteStartHandler3 get() = this
    val analytics: RemoteStartHandler3 get() = this
    val revert: RemoteStartHandler3 get() = this
    val commandLabels: RemoteStartHandler3 get() = this
    val resumeLabels: RemoteStartHandler3 get() = this

    // Appliance search and pairing (ProvisioningScreens)
    override fun createHotspotSession(): SearchingScreen = provisioning.createHotspotSession()
    /**
     * Forwards to a different provisioning method than createHotspotSession, though both yield a
     * SearchingScreen.
     */
    override fun hotspotSession(): SearchingScreen = provisioning.hotspotSession()
    /**
     * Forwards to the provisioning factory's activeSession with no arguments.
     */
    override fun activeSession(): ConnectionTimeoutScreen = provisioning.activeSession()
    override fun createStep(args: NewApplianceFoundArguments): SecondApplianceFound = provisioning.createStep(args)
    /**
     * The public name and the factory method differ: this calls createPairingStep, while
     * createStep above calls the factory's createStep.
     */
    override fun newApplianceFound(args: NewApplianceFoundArguments): FirstApplianceFound = provisioning.createPairingStep(args)
    /**
     * Forwards the flag unchanged to pairingOutcome.
     */
    override fun plan(enabled: Boolean): MessageDialogContent = provisioning.pairingOutcome(enabled)
    override fun resolveWifiStep(state: ScreenContent): NoApplianceFound = provisioning.resolveWifiStep(state)
    /**
     * Forwards to resolveApplianceState, not to a method named resolveStep.
     */
    override fun resolveStep(state: ScreenContent): ResetAppliance = provisioning.resolveApplianceState(state)
    override fun resolveHotspot(state: ScreenContent): PlugInScreen = provisioning.resolveHotspot(state)
    override fun buildDeviceList(devices: ArrayList<String>): ScreenState = provisioning.buildDeviceList(devices)
    override fun connectWithOptions(message: ScreenContent, connect: Boolean, reset: Boolean): ResetApplianceAndStartAgain =
        provisioning.connectWithOptions(message, connect, reset)
    /**
     * Forwards to buildErrorScreen, keeping the argument order of hotspotCount then
     * relevantNetwork.
     */
    override fun createDeviceQuery(hotspotCount: String, relevantNetwork: String): PrevProvisionedError =
        provisioning.buildErrorScreen(hotspotCount, relevantNetwork)
    /**
     * The list passes through unchanged as the second argument.
     */
    override fun buildBatch(state: ScreenContent, smokeSensorState: List<String>): TurnOnScreen = provisioning.buildBatch(state, smokeSensorState)
    override fun parseScanResult(smokeSensorState: Country): AdvisorSearchResponse = provisioning.parseScanResult(smokeSensorState)
    override fun resolveProgress(state: ScreenContent): HealthCheck = provisioning.resolveProgress(state)
    override fun currentStep(): NoApplianceSsidFound = provisioning.currentStep()
    override fun resolveConfig(): WifiDeniedScreen = provisioning.resolveConfig()
    /**
     * Unlike the builders above, this uses no lazy factory. It makes a new SessionModelSerializer
     * with argument 13 on every call and asks it for the strings.
     */
    override fun createUpdateStrings(status: Boolean): RequestOtaPermission = SessionModelSerializer(13).createUpdateStrings(status)

    // Product code scanning (ProductSetupContentProvider)
    override fun scanScreenWith(isScanning: Boolean, codeType: ScanTarget, showButtons: Boolean): ScanScreen =
        productSetup.createQrCodeUpload(isScanning, codeType, showButtons)
    /**
     * Uses createQrRequest, while scanScreenWith uses createQrCodeUpload with its two extra flags.
     */
    override fun scanScreen(codeType: ScanTarget): ScanScreen = productSetup.createQrRequest(codeType)
    override fun fetchQrCodeInfoDetails(qrCode: ScreenContent): QrHelpScreen = productSetup.fetchQrCodeInfoDetails(qrCode)
    override fun fetchQrCodeInfo(state: ScreenContent): QrInfoScreen = productSetup.fetchQrCodeInfo(state)
    override fun getQrSettings(): ConnectionErrorScreen = productSetup.getQrSettings()
    /**
     * duplicate and model pass straight through; the next builder takes the same pair but calls
     * createQrCodeResult and returns the manual-entry error screen.
     */
    override fun createQrCodeState(duplicate: Boolean, model: BaseCommandHandler): AuthErrorScreen = productSetup.createQrCodeState(duplicate, model)
    override fun createQrCodeResult(duplicate: Boolean, model: BaseCommandHandler): ManualAuthErrorScreen = productSetup.createQrCodeResult(duplicate, model)
    override fun manualInput(
        applianceName: String,
        showText: Boolean,
        showButtons: Boolean,
        displayEyeOnTv: Boolean,
        disclaimerVisible: Boolean
    ): ManualInput = productSetup.createQrCodeParams(applianceName, showText, showButtons, displayEyeOnTv, disclaimerVisible)

    // Permissions (SetupScreenContents)
    override fun getHeaderContent(): CameraPermissionDeniedState = permissions.getHeaderContent()
    /**
     * getDetails maps to getBluetoothPermissionDenied, and getStatus just below maps to
     * getBluetoothDisabled.
     */
    override fun getDetails(): BluetoothPermissionDeniedState = permissions.getBluetoothPermissionDenied()
    override fun getStatus(): BluetoothDisabledState = permissions.getBluetoothDisabled()
    override fun getLocation(): LocalNetworkDeniedState = permissions.getLocation()
    /**
     * Primary and tertiary actions both return LocationDeniedState, but they come from two
     * different SetupScreenContents methods.
     */
    override fun getPrimaryAction(): LocationDeniedState = permissions.getPrimaryAction()
    override fun getSecondaryAction(): NearbyDeniedState = permissions.getSecondaryAction()
    override fun getTertiaryAction(): LocationDeniedState = permissions.getTertiaryAction()

    /** The permissions named (PermissionType entries by name), none granted yet. */
    override fun createGroup(permissions: List<String>, canRetry: Boolean, redirectOnSuccess: Boolean): LifetimeContinuation =
        this.permissions.createGroup(
            permissions.mapNotNull { name -> PermissionType.entries.firstOrNull { it.name == name } }
                .map { PermissionListItem(it, false) },
            canRetry,
            redirectOnSuccess
        )

    // Home network (WifiSetupUiProvider)
    override fun wifiConnectionState(applianceName: String, showBatteryShutdown: Boolean): NoNetworkScreen =
        wifiSetup.buildConnectedError(applianceName, showBatteryShutdown)
    /**
     * connectedNetwork maps to buildNetworkPicker, and summary just below maps to
     * buildWifiSettingsGuidance.
     */
    override fun connectedNetwork(): HomeWifiScreen = wifiSetup.buildNetworkPicker()
    override fun summary(): WrongNetworkScreen = wifiSetup.buildWifiSettingsGuidance()

    /** The network list, with the network of [modeLabel] (matched by its name) as the selected one. */
    override fun networkList(
        modeLabel: ListItem,
        discoveredNetworks: List<WifiNetwork>,
        showPairingScreen: Boolean,
        needsSetup: Boolean,
        showUpdateError: Boolean,
        canRetry: Boolean
    ): NetworkSelectionScreen {
        // The first network in list order whose ssid or encodedSsid equals modeLabel.label wins.
        // For example, label "Home" over [ssid "Office", ssid "Home", ssid "Home"] selects the
        // second entry, and no match leaves selected null.
        val selected = discoveredNetworks.firstOrNull { it.ssid == modeLabel.label || it.encodedSsid == modeLabel.label }
        // The full discovered list is passed along, not just the match, together with the four
        // flags unchanged.
        return wifiSetup.buildNetworkSelection(selected, discoveredNetworks, showPairingScreen, needsSetup, showUpdateError, canRetry)
    }

    // Connection errors (ProvisioningUiFactory)
    override fun buildWifiAssistError(): WifiAssistErrorState = errors.buildWifiAssistError()
    /**
     * These builders forward each ErrorInfo or other argument unchanged to the
     * ProvisioningUiFactory method of the same or a similar name.
     */
    override fun buildCantConnectRouterError(error: ErrorInfo): CantConnectToRouterState = errors.buildCantConnectRouterError(error)
    override fun buildConnectionTimeoutError(error: ErrorInfo): ConnectionTimeoutState = errors.buildConnectionTimeoutError(error)
    override fun buildCantConnectWifiError(error: ErrorInfo): CantConnectWifiState = errors.buildCantConnectWifiError(error)
    override fun buildWifiCantConnectScreen(title: String, body: String): SelectedWifiNotFound = errors.buildWifiCantConnectScreen(title, body)
    /**
     * All seven values reach the factory in the same order they were received.
     */
    override fun buildConnectionStateScreen(
        title: String,
        connectionState: ConnectionStatus,
        applianceModel: String,
        accessToken: String,
        isBleSession: Boolean,
        applianceId: Int?,
        animationEnabled: Boolean
    ): ConnectingScreen = errors.buildConnectionStateScreen(
        title, connectionState, applianceModel, accessToken, isBleSession, applianceId, animationEnabled
    )
    override fun buildWifiCantConnect5GScreen(ssid: String, smokeSensorState: Boolean): SelectedWifiCantConnect =
        errors.buildWifiCantConnect5GScreen(ssid, smokeSensorState)
    override fun buildGenericError(error: ErrorInfo, redirectOnSuccess: Boolean): SomethingWentWrong = errors.buildGenericError(error, redirectOnSuccess)
    override fun buildConnectToHotspotScreen(): CantConnectTryUsingHotspotState = errors.buildConnectToHotspotScreen()
    /**
     * buildRouterError yields the wrong-password screen through the factory's buildRouterError.
     */
    override fun buildRouterError(error: ErrorInfo): WrongWifiPasswordState = errors.buildRouterError(error)
    override fun buildTimeoutError(error: ErrorInfo): ErrorTimeoutState = errors.buildTimeoutError(error)
    /**
     * Calls buildDiscontinuedError and passes its nullable result straight through to the caller.
     */
    override fun buildNotificationDialog(error: ErrorDescriptor): DiscontinuedState? = errors.buildDiscontinuedError(error)
    override fun buildCharactersError(error: ErrorInfo): UnsupportedCharactersState = errors.buildCharactersError(error)
    override fun buildHotspotWaitScreen(): HotspotWaitState = errors.buildHotspotWaitScreen()

    // Screens no factory of the tree builds (text keys: placeholders named after the screen)
    override fun uarErrorScreen(title: String, message: String, info: String): UarErrorState = UarErrorState()
    /**
     * Built in place with the screen type's no-argument constructor, without any factory or text
     * keys.
     */
    override fun confirmPairingScreen(applianceName: String, smokeSensorState: ScreenContent): ConfirmPairingScreen = ConfirmPairingScreen()
    override fun noInteractionScreen(title: String, smokeSensorState: ScreenContent): NoInteractionScreen = NoInteractionScreen()
    override fun connectStep(applianceName: String): ConnectStep = ConnectStep()

    /**
     * email comes first, then the header, a one-item body list and the button, each looked up
     * through Keys.keyOf by a key named after the screen.
     */
    override fun pairingNextScreen(email: String): UarFalseState = UarFalseState(
        email,
        Keys.keyOf("UarFalseState_Header"),
        listOf(Keys.keyOf("UarFalseState_Body")),
        Keys.keyOf("UarFalseState_Button")
    )

    /**
     * Unlike pairingNextScreen, the body here is a single key rather than a list.
     */
    override fun reconnectingState(applianceName: String): ReconnectingToHomeWifi = ReconnectingToHomeWifi(
        applianceName,
        Keys.keyOf("ReconnectingToHomeWifi_Header"),
        Keys.keyOf("ReconnectingToHomeWifi_Body"),
        Keys.keyOf("ReconnectingToHomeWifi_Button")
    )

    /**
     * The body is a one-key list, and applianceModel goes last, after the body.
     */
    override fun localOtaState(applianceName: String, applianceModel: String): LocalOtaInProgressState = LocalOtaInProgressState(
        applianceName,
        Keys.keyOf("LocalOtaInProgress_Header"),
        listOf(Keys.keyOf("LocalOtaInProgress_Body")),
        applianceModel
    )

    /** The naming screen of a connected appliance (as app.connection.DeviceScreenFactory.createNameState). */
    override fun connectedSource(canRetry: String, defaultName: String, canInteract: Boolean, debugIcon: Boolean): ConnectedSource =
        ConnectedSource(
            canRetry,
            header = Keys.keyOf("ProductSetup_Surface_GiveName_Header"),
            title = Keys.keyOf("Name_Label"),
            body = Keys.keyOf("ProductSetup_Name_Body"),
            testId = defaultName,
            onPrimary = Keys.keyOf("Next_Button"),
            primaryEnabled = canInteract,
            debugIcon
        )

    /**
     * The four arguments pass straight into the debug state in the same order, with no factory or
     * text keys involved.
     */
    override fun newStatusItem(validation: Int?, hasScanError: Boolean, isWelAdTestMode: Boolean, accessToken: String): DebugProveAccessState =
        DebugProveAccessState(validation, hasScanError, isWelAdTestMode, accessToken)
}
