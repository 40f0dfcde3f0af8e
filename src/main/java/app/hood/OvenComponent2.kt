/*
 * Implements ApplianceApi by passing every call, with its arguments unchanged, to a
 * RemoteStartHandler built with 0. Some calls go to the handler itself and others to one of its
 * sub-objects, such as userSettings, appliance, presets, programs, analytics, startStop,
 * resumeLabels, commandLabels or revert. The two-argument constructor also asks Koin for four
 * cavity objects bound to the given oven and cavity, one after another, before any method can run;
 * the no-argument constructor skips that. The handler is the only state held, and no method adds
 * logic of its own, so a result or exception from the handler reaches the caller as it is.
 */
package app.hood

import app.appliance.model2.ListItem
import app.appliance.model2.ScreenContent
import app.appliance4.ApplianceApi2 as ApplianceApi
import app.appliance4.RemoteStartHandler3 as RemoteStartHandler
import command.BaseCommandHandler
import app.errors2.ErrorDescriptor as ErrorDetails
import app.errors2.ErrorInfo
import app.onboarding2.NewApplianceFoundArguments
import app.country.Country
import app.setup.*
import app.setup.screens.CantConnectWifiState
import app.setup.CantConnectTryUsingHotspotState as ConnectToHotspotScreen
import app.setup.screens.ConnectionTimeoutState
import app.setup.screens.DiscontinuedState as DiscontinuedDevice
import app.setup.screens.HotspotWaitState as HotspotWaitScreen
import app.setup.screens.ErrorTimeoutState as TimeoutState
import app.setup.SelectedWifiNotFound as WifiCantConnectScreen
import appliance.oven.*
import appliance.oven2.OvenSetupCoordinator
import appliance.programs.CavityController
import appliance.programs.CavityStateHolder
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import app.appliance.model2.WifiNetwork as NetworkInfoItem
import app.setup.AdvisorSearchResponse as ScanResultState
import app.setup.AuthErrorScreen as QrCodeState
import app.setup.ConnectionErrorScreen as QrSettings
import app.setup.ConnectionTimeoutScreen as SetupSession
import app.setup.FirstApplianceFound as NewApplianceFound
import app.setup.HealthCheck as ProgressState
import app.setup.LifetimeContinuation as PermissionGroup
import app.setup.LocalNetworkDeniedState as SetupLocation
import app.setup.LocationDeniedState as ActionButton
import app.setup.ManualAuthErrorScreen as QrCodeResult
import app.setup.MessageDialogContent as ApplianceConfig
import app.setup.NearbyDeniedState as SecondaryAction
import app.setup.NoApplianceFound as WifiStep
import app.setup.PlugInScreen as HotspotStep
import app.setup.PrevProvisionedError as DeviceQuery
import app.setup.QrHelpScreen as QrCodeInfo
import app.setup.QrInfoScreen as SetupContentState
import app.setup.ResetAppliance as ScreenStep
import app.setup.SearchingScreen as HotspotSession
import app.setup.TurnOnScreen as BatchStep
import app.setup.WifiDeniedScreen as SetupConfig
import app.setup.screens.CantConnectToRouterState as CantConnectTryUsingHotspotState
import app.setup.screens.HomeWifiScreen as ConnectedNetworkState
import app.setup.screens.NetworkSelectionScreen as NetworkListStep
import app.setup.screens.NoNetworkScreen as WifiConnectionState
import app.setup.screens.SelectedWifiCantConnect as SelectedWifiNotFound
import app.setup.screens.WrongNetworkScreen as PlanSummary
import app.setup.screens.WifiAssistErrorState as AbstractSetupStep

/**
 * Koin-backed facade over setup screens; every override reaches through remoteStart, whichever
 * constructor is used.
 */
open class OvenComponent2 : ApplianceApi, KoinComponent {
    // The wrapped RemoteStartHandler, whichever constructor is used
    private val delegate: Any

    /**
     * Both oven and cavity are packed into one parameter holder, and that holder is reused for all
     * four lookups below, so each object is resolved against the same pair.
     */
    constructor(oven: OvenStatus, cavity: OvenCavity) {
        val parameters = parametersOf(oven, cavity)
        // The same handler as the no-argument constructor, so the ApplianceApi methods work here too.
        delegate = RemoteStartHandler(0)
        // The lookups run in this order and their results are thrown away, because nothing here
        // keeps them. If Koin cannot resolve one of them, the exception escapes the constructor
        // and the later lookups never run.
        get<CavityStateHolder> { parameters }
        get<CavityController> { parameters }
        // OvenCavityScope's own constructor also resolves a CavityStateHolder, so if Koin builds
        // it from this oven and cavity, that holder is requested a second time.
        get<OvenCavityScope> { parameters }
        get<OvenSetupCoordinator> { parameters }
    }

    /**
     * Builds no cavity graph; the ApplianceApi overrides work the same.
     */
    constructor() {
        // Only the handler is created here and no Koin lookup runs.
        delegate = RemoteStartHandler(0)
    }

    /**
     * delegate is typed Any, so every access casts it again. The cast succeeds because each
     * constructor assigns a RemoteStartHandler; any other type would throw ClassCastException on
     * the first call.
     */
    private val remoteStart: RemoteStartHandler
        get() = delegate as RemoteStartHandler

    /**
     * This is separate from hotspotSession below: this method calls
     * userSettings.createHotspotSession, that one calls userSettings.hotspotSession, and both
     * return a HotspotSession.
     */
    override fun createHotspotSession(): HotspotSession {
        return remoteStart.userSettings.createHotspotSession()
    }
    override fun scanScreenWith(
        isScanning: Boolean,
        codeType: ScanTarget,
        showButtons: Boolean
    ): ScanScreen {
        // The three flags go to the handler in the same order; scanScreen further down passes only
        // the code type.
        return remoteStart.scanScreenWith(isScanning, codeType, showButtons)
    }
    override fun buildWifiAssistError(): AbstractSetupStep {
        // This is called on the handler itself rather than a sub-object, as are the build…Error
        // methods that take an ErrorInfo.
        return remoteStart.buildWifiAssistError()
    }
    override fun fetchQrCodeInfoDetails(qrCode: ScreenContent): QrCodeInfo {
        // The appliance sub-object serves every QR and manual-entry screen in this class:
        // fetchQrCodeInfoDetails, getQrSettings, createQrCodeState, manualInput,
        // createQrCodeResult and fetchQrCodeInfo.
        return remoteStart.appliance.fetchQrCodeInfoDetails(qrCode)
    }
    override fun uarErrorScreen(title: String, message: String, info: String): UarErrorState {
        // presets serves uarErrorScreen, confirmPairingScreen, pairingNextScreen and
        // noInteractionScreen; the three strings keep their order.
        return remoteStart.presets.uarErrorScreen(title, message, info)
    }
    override fun plan(enabled: Boolean): ApplianceConfig {
        // This is the only override that goes through revert, and enabled is passed on as it is.
        return remoteStart.revert.plan(enabled)
    }

    override fun activeSession(): SetupSession {
        // Most session and step-resolution calls in this class go through userSettings.
        return remoteStart.userSettings.activeSession()
    }

    override fun createStep(args: NewApplianceFoundArguments): SecondApplianceFound {
        // createStep and newApplianceFound take the same arguments but call different userSettings
        // methods, returning SecondApplianceFound and NewApplianceFound respectively.
        return remoteStart.userSettings.createStep(args)
    }

    override fun newApplianceFound(args: NewApplianceFoundArguments): NewApplianceFound {
        return remoteStart.userSettings.newApplianceFound(args)
    }

    override fun createUpdateStrings(status: Boolean): RequestOtaPermission {
        return remoteStart.userSettings.createUpdateStrings(status)
    }

    override fun hotspotSession(): HotspotSession {
        return remoteStart.userSettings.hotspotSession()
    }

    override fun getHeaderContent(): CameraPermissionDeniedState {
        // The parameterless get… methods, from getHeaderContent through getStatus, all route
        // through programs.
        return remoteStart.programs.getHeaderContent()
    }

    override fun buildCantConnectRouterError(error: ErrorInfo): CantConnectTryUsingHotspotState {
        return remoteStart.buildCantConnectRouterError(error)
    }

    override fun scanScreen(codeType: ScanTarget): ScanScreen {
        return remoteStart.scanScreen(codeType)
    }

    override fun wifiConnectionState(applianceName: String, showBatteryShutdown: Boolean): WifiConnectionState {
        // startStop serves wifiConnectionState, connectedNetwork and summary.
        return remoteStart.startStop.wifiConnectionState(applianceName, showBatteryShutdown)
    }

    override fun createGroup(permissions: List<String>, canRetry: Boolean, redirectOnSuccess: Boolean): PermissionGroup {
        // The same permissions list object is handed on, together with both flags in the same
        // order.
        return remoteStart.createGroup(permissions, canRetry, redirectOnSuccess)
    }

    override fun resolveWifiStep(state: ScreenContent): WifiStep {
        return remoteStart.userSettings.resolveWifiStep(state)
    }

    override fun resolveStep(state: ScreenContent): ScreenStep {
        return remoteStart.userSettings.resolveStep(state)
    }

    override fun buildConnectionTimeoutError(error: ErrorInfo): ConnectionTimeoutState {
        return remoteStart.buildConnectionTimeoutError(error)
    }

    override fun localOtaState(applianceName: String, applianceModel: String): LocalOtaInProgressState {
        // This is the only override routed through commandLabels.
        return remoteStart.commandLabels.localOtaState(applianceName, applianceModel)
    }

    override fun getQrSettings(): QrSettings {
        return remoteStart.appliance.getQrSettings()
    }

    override fun getLocation(): SetupLocation {
        return remoteStart.programs.getLocation()
    }

    override fun confirmPairingScreen(
        applianceName: String,
        smokeSensorState: ScreenContent
    ): ConfirmPairingScreen {
        return remoteStart.presets.confirmPairingScreen(applianceName, smokeSensorState)
    }

    override fun resolveHotspot(state: ScreenContent): HotspotStep {
        return remoteStart.userSettings.resolveHotspot(state)
    }

    override fun createQrCodeState(duplicate: Boolean, model: BaseCommandHandler): QrCodeState {
        return remoteStart.appliance.createQrCodeState(duplicate, model)
    }

    override fun buildDeviceList(devices: ArrayList<String>): ScreenState {
        // devices is an ArrayList and is passed on as the same instance, not copied here.
        return remoteStart.userSettings.buildDeviceList(devices)
    }

    override fun buildCantConnectWifiError(error: ErrorInfo): CantConnectWifiState {
        return remoteStart.buildCantConnectWifiError(error)
    }

    override fun buildWifiCantConnectScreen(
        title: String,
        body: String
    ): WifiCantConnectScreen {
        // analytics serves buildWifiCantConnectScreen, buildWifiCantConnect5GScreen,
        // buildConnectToHotspotScreen and buildHotspotWaitScreen.
        return remoteStart.analytics.buildWifiCantConnectScreen(title, body)
    }

    override fun buildConnectionStateScreen(
        title: String,
        connectionState: ConnectionStatus,
        applianceModel: String,
        accessToken: String,
        isBleSession: Boolean,
        applianceId: Int?,
        animationEnabled: Boolean
    ): ConnectingScreen {
        // All seven arguments keep their declared order; applianceId may be null and is forwarded
        // as null.
        return remoteStart.buildConnectionStateScreen(
            title,
            connectionState,
            applianceModel,
            accessToken,
            isBleSession,
            applianceId,
            animationEnabled
        )
    }

    override fun networkList(modeLabel: ListItem, discoveredNetworks: List<NetworkInfoItem>, showPairingScreen: Boolean, needsSetup: Boolean, showUpdateError: Boolean, canRetry: Boolean): NetworkListStep {
        // The six arguments keep their order, and discoveredNetworks is neither filtered nor
        // copied here.
        return remoteStart.networkList(modeLabel, discoveredNetworks, showPairingScreen, needsSetup, showUpdateError, canRetry)
    }

    override fun getPrimaryAction(): ActionButton {
        return remoteStart.programs.getPrimaryAction()
    }

    override fun buildWifiCantConnect5GScreen(
        ssid: String,
        smokeSensorState: Boolean
    ): SelectedWifiNotFound {
        return remoteStart.analytics.buildWifiCantConnect5GScreen(ssid, smokeSensorState)
    }

    override fun connectWithOptions(
        message: ScreenContent,
        connect: Boolean,
        reset: Boolean
    ): ResetApplianceAndStartAgain {
        return remoteStart.userSettings.connectWithOptions(message, connect, reset)
    }

    override fun buildGenericError(error: ErrorInfo, redirectOnSuccess: Boolean): SomethingWentWrong {
        return remoteStart.buildGenericError(error, redirectOnSuccess)
    }

    override fun getSecondaryAction(): SecondaryAction {
        return remoteStart.programs.getSecondaryAction()
    }

    override fun createDeviceQuery(
        hotspotCount: String,
        relevantNetwork: String
    ): DeviceQuery {
        return remoteStart.userSettings.createDeviceQuery(hotspotCount, relevantNetwork)
    }

    override fun getTertiaryAction(): ActionButton {
        // This shares the ActionButton return type with getPrimaryAction but calls a different
        // programs method.
        return remoteStart.programs.getTertiaryAction()
    }

    override fun buildBatch(
        state: ScreenContent,
        smokeSensorState: List<String>
    ): BatchStep {
        return remoteStart.userSettings.buildBatch(state, smokeSensorState)
    }

    override fun buildConnectToHotspotScreen(): ConnectToHotspotScreen {
        return remoteStart.analytics.buildConnectToHotspotScreen()
    }

    override fun buildRouterError(error: ErrorInfo): WrongWifiPasswordState {
        return remoteStart.buildRouterError(error)
    }

    override fun reconnectingState(applianceName: String): ReconnectingToHomeWifi {
        // resumeLabels serves both reconnectingState and connectStep, and each takes only the
        // appliance name.
        return remoteStart.resumeLabels.reconnectingState(applianceName)
    }

    override fun connectStep(applianceName: String): ConnectStep {
        return remoteStart.resumeLabels.connectStep(applianceName)
    }

    override fun connectedNetwork(): ConnectedNetworkState {
        return remoteStart.startStop.connectedNetwork()
    }

    override fun buildTimeoutError(error: ErrorInfo): TimeoutState {
        return remoteStart.buildTimeoutError(error)
    }

    override fun parseScanResult(smokeSensorState: Country): ScanResultState {
        return remoteStart.userSettings.parseScanResult(smokeSensorState)
    }

    override fun newStatusItem(
        validation: Int?,
        hasScanError: Boolean,
        isWelAdTestMode: Boolean,
        accessToken: String
    ): DebugProveAccessState {
        return remoteStart.newStatusItem(validation, hasScanError, isWelAdTestMode, accessToken)
    }

    override fun buildNotificationDialog(error: ErrorDetails): DiscontinuedDevice? {
        // The result is nullable, so a null from the handler is returned to the caller unchanged.
        return remoteStart.buildNotificationDialog(error)
    }

    override fun buildCharactersError(error: ErrorInfo): UnsupportedCharactersState {
        return remoteStart.buildCharactersError(error)
    }

    override fun summary(): PlanSummary {
        return remoteStart.startStop.summary()
    }

    override fun manualInput(
        applianceName: String,
        showText: Boolean,
        showButtons: Boolean,
        displayEyeOnTv: Boolean,
        disclaimerVisible: Boolean
    ): ManualInput {
        // The name and the four flags are forwarded to appliance.manualInput in their declared
        // order.
        return remoteStart.appliance.manualInput(
            applianceName,
            showText,
            showButtons,
            displayEyeOnTv,
            disclaimerVisible
        )
    }

    override fun createQrCodeResult(duplicate: Boolean, model: BaseCommandHandler): QrCodeResult {
        return remoteStart.appliance.createQrCodeResult(duplicate, model)
    }

    override fun fetchQrCodeInfo(state: ScreenContent): SetupContentState {
        return remoteStart.appliance.fetchQrCodeInfo(state)
    }

    override fun connectedSource(
        canRetry: String,
        defaultName: String,
        canInteract: Boolean,
        debugIcon: Boolean
    ): ConnectedSource {
        // canRetry is a String here and is passed through without conversion.
        return remoteStart.connectedSource(canRetry, defaultName, canInteract, debugIcon)
    }

    override fun resolveProgress(state: ScreenContent): ProgressState {
        return remoteStart.userSettings.resolveProgress(state)
    }

    override fun getDetails(): BluetoothPermissionDeniedState {
        return remoteStart.programs.getDetails()
    }

    override fun buildHotspotWaitScreen(): HotspotWaitScreen {
        return remoteStart.analytics.buildHotspotWaitScreen()
    }

    override fun currentStep(): NoApplianceSsidFound {
        return remoteStart.userSettings.currentStep()
    }

    override fun pairingNextScreen(email: String): UarFalseState {
        return remoteStart.presets.pairingNextScreen(email)
    }
    override fun noInteractionScreen(
        title: String,
        smokeSensorState: ScreenContent
    ): NoInteractionScreen {
        return remoteStart.presets.noInteractionScreen(title, smokeSensorState)
    }

    override fun resolveConfig(): SetupConfig {
        return remoteStart.userSettings.resolveConfig()
    }

    override fun getStatus(): BluetoothDisabledState {
        return remoteStart.programs.getStatus()
    }
}
