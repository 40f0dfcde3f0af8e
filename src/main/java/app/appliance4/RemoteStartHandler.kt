/*
 * Builds analytics events for appliance commands and screen views, or forwards setup and pairing
 * screen requests to factory objects, depending on the Int variant passed at construction. Variant
 * 1 stores screen and event name strings in the fields; any other variant stores factory instances
 * in the same fields. Each interface override casts one field to a factory type and forwards the
 * call, so these overrides work only on the factory layout. buildCommandEvent and buildScreenView
 * cast fields to String and Appliance, so they expect variant 1, normally created through the
 * Appliance constructor. buildCommandEvent collects selections and delay parameters, picks an
 * event name from the command, and passes everything to buildEventWith, which adds appliance,
 * state, model, tank and care-advisor parameters.
 */
package app.appliance4

import appliance.clean.CareAdvisorState
import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import command.BaseCommandHandler as ActionHandler
import careadvisor.CareAdvisorParams
import options.ApplianceOption
import options.ApplianceOption2
import commands.CommandType
import connectivity.ConnectivityRepository
import content.CheckoutItem
import enrollment.EnrollmentHandler
import app.setup.provisioning.ProvisioningUiFactory
import app.errors2.ErrorDescriptor as ConnectionError
import app.errors2.ErrorInfo
import kotlin.jvm.internal.Intrinsics
import app.appliance13.ApplianceModel
import app.appliance13.WasherDryerAppliance
import app.appliance13.WashingMachineModel
import naming.ApplianceNameScreens
import networking.NetworkSetupApi
import app.onboarding2.NewApplianceFoundArguments
import app.onboarding2.ProvisioningScreens
import app.appliance4.SetupFactory2 as SetupFactory
import componentvalue.EcpApplianceComponent
import componentvalue.OptionKey
import componentvalue.id
import pairing.PairingScreens
import pairing.ScreenBuilder
import app.appliance4.PermissionRepository2 as PermissionRepository
import app.provisioning4.SetupScreenContents
import provisioning.ProvisioningContext
import app.error2.WifiNetwork
import app.country.Country
import app.scan.pnc.ProductSetupContentProvider
import app.appliance4.QrCodeRepository2 as QrCodeRepository
import screens.ActiveSession
import app.setup.LocalOtaInProgressState as ApplianceState
import screens.BannerState
import screens.BucketState
import app.setup.CameraPermissionDeniedState
import app.setup.screens.CantConnectToRouterState as CantConnectTryUsingHotspotState
import screens.CellularParser
import screens.ConfigState
import screens.ConnectedMessage
import app.setup.ConnectingScreen
import screens.ConnectionErrorScreen
import screens.ConnectionErrorState
import app.setup.ConnectionStatus
import app.setup.ScreenState as ConnectivityState
import app.setup.DebugProveAccessState
import screens.DeviceBatch
import screens.ErrorResolver
import screens.FallbackLink
import screens.FeedLocation
import screens.GenericErrorState
import screens.HotspotResolution
import screens.HotspotSession
import app.setup.LifetimeContinuation
import app.setup.LocalOtaInProgressState
import screens.MaintenanceCleanScreen
import app.setup.ResetApplianceAndStartAgain as ManualInput
import screens.NetworkHint
import screens.NetworkSelection
import screens.PairingDetails
import screens.PairingFailed
import screens.PairingOutcome
import screens.PairingProgress
import screens.PairingScreen
import screens.PairingStep
import screens.PairingSuccess
import screens.PhoneNumberRouter
import app.internal.ProgramFactoryStep
import screens.ProgressStep
import screens.QrSettings
import app.setup.PrevProvisionedError as ReconnectingToHomeWifi
import screens.RenameScreen
import app.setup.RequestOtaPermission
import app.setup.ResetAppliance
import screens.RouterErrorState
import screens.ScanFailure
import screens.ScanInstructions
import screens.ScanOutcome
import screens.ScanPermissionScreen
import screens.ScanResult
import app.setup.ManualInput as ScanScreen
import app.setup.ScanTarget
import app.setup.SecondApplianceFound
import screens.SetupDetails
import app.setup.ApplianceState as SetupPage
import screens.SetupStatus
import app.setup.SomethingWentWrong
import screens.TimeoutErrorState
import screens.UnknownErrorState
import app.setup.UnsupportedCharactersState
import app.setup.PermissionListItem
import screens.WifiStep
import commands.CommandEntry
import steps.CollectorsHelper
import app.firmware.TokenRequester
import tracking.ApplianceAnalytics
import app.ui11.ApplianceNavigation
import app.checkout.models.SessionModelSerializer
import app.appliance4.PlanSource2 as PlanSource
import app.plan.cache.WifiSetupUiProvider

class RemoteStartHandler(variant: Int) : AccountAlertState, QrCodeRepository, PermissionRepository, SetupFactory,
    PlanSource, ScreenBuilder, CollectorsHelper, TokenRequester, NetworkSetupApi,
    ConnectivityRepository, EnrollmentHandler {
    /**
     * Each val declared as Any holds a String in variant 1 and a factory object otherwise. Callers
     * cast it to the type they expect, so using the wrong layout throws ClassCastException.
     */
    val remoteStart: Any
    val presets: Any
    /**
     * In the factory layout this holds ApplianceNameScreens. The Appliance constructor sets it to
     * the appliance. When variant 1 is passed to the primary constructor directly, it stays null.
     */
    var applianceConnection: Any? = null
    val programs: Any
    val userSettings: Any
    val startStop: Any
    val appliance: Any
    val commandLabels: Any
    val analytics: Any
    val resumeLabels: Any

    init {
        // Variant 1 holds the analytics screen and event names; any other variant holds the screen factories it delegates to.
        when (variant) {
            1 -> {
                // The [applianceCode] placeholder is kept literally, so appliance becomes
                // "Home.ExpandedView.Main.[applianceCode]".
                var sb = StringBuilder()
                sb.append("Home.ExpandedView")
                sb.append(".Main.[applianceCode]")
                this.appliance = sb.toString()
                sb = StringBuilder()
                sb.append("Home.ExpandedView")
                sb.append(".ProgramView.[applianceCode]")
                this.programs = sb.toString()
                sb = StringBuilder()
                sb.append("Home.ExpandedView")
                sb.append(".SelectAnticrease.[applianceCode]")
                this.userSettings = sb.toString()
                sb = StringBuilder()
                sb.append("Home.ExpandedView")
                sb.append(".StartTimeToDry.[applianceCode]")
                this.startStop = sb.toString()
                sb = StringBuilder()
                sb.append("Home.ExpandedView")
                sb.append(".SelectTimeToDry.[applianceCode]")
                this.presets = sb.toString()
                sb = StringBuilder()
                sb.append("Home.ExpandedView")
                sb.append(".ActivateRemoteStart.[applianceCode]")
                this.remoteStart = sb.toString()
                // Through buildRemoteKey, commandLabels becomes
                // "Remote_ExpandedView_Start_[applianceCode]", analytics ends with
                // "_Stop_[applianceCode]", and resumeLabels ends with "_Resume_[applianceCode]".
                // buildCommandEvent reads these three strings as event names.
                this.commandLabels = buildRemoteKey("Start")
                this.analytics = buildRemoteKey("Stop")
                this.resumeLabels = buildRemoteKey("Resume")
                buildRemoteKey("Start_Oko")
            }
            else -> {
                // These fields are paired with factories that the overrides below depend on. For
                // example, analytics holds the ProvisioningUiFactory that every error-screen
                // builder casts to. commandLabels and resumeLabels are both CheckoutItem, but with
                // different constructor arguments.
                this.appliance = ProductSetupContentProvider()
                this.programs = SetupScreenContents(0)
                this.userSettings = ProvisioningScreens(0)
                this.startStop = WifiSetupUiProvider(1)
                this.presets = PairingScreens(0)
                this.remoteStart = SessionModelSerializer(13)
                this.commandLabels = CheckoutItem(13)
                this.analytics = ProvisioningUiFactory(1)
                this.resumeLabels = CheckoutItem(3)
                // Only this branch assigns a non-Appliance here, and renameAppliance relies on it.
                this.applianceConnection = ApplianceNameScreens(2)
            }
        }
    }

    /**
     * The variant 1 init runs first and fills the name strings, then the appliance is stored. An
     * instance made this way therefore has everything buildCommandEvent and buildScreenView need.
     */
    constructor(c: Appliance?) : this(1) {
        applianceConnection = c
    }

    /**
     * This override and the ones like it do no work of their own. Each casts a field set in the
     * else branch of init and forwards its arguments, so a field holding a String throws here.
     */
    override fun activeSession(): ActiveSession = (userSettings as ProvisioningScreens).activeSession()

    override fun createStep(arguments: NewApplianceFoundArguments?): SecondApplianceFound = (userSettings as ProvisioningScreens).createStep(arguments)

    override fun createUpdateStrings(required: Boolean): RequestOtaPermission = (remoteStart as SessionModelSerializer).createUpdateStrings(required)

    override fun hotspotSession(): HotspotSession = (userSettings as ProvisioningScreens).hotspotSession()

    override fun getHeaderContent(): CameraPermissionDeniedState = (programs as SetupScreenContents).getHeaderContent()

    override fun buildCantConnectRouterError(error: ErrorInfo): CantConnectTryUsingHotspotState = (analytics as ProvisioningUiFactory).buildCantConnectRouterError(error)

    override fun createQrRequest(codeType: ScanTarget): CellularParser = (appliance as ProductSetupContentProvider).createQrRequest(codeType)

    /**
     * This forwards to buildConnectedError, even though the method is named findBucket.
     */
    override fun findBucket(name: String?, selected: Boolean): BucketState = (startStop as WifiSetupUiProvider).buildConnectedError(name, selected)

    override fun buildWifiAssistError(): PhoneNumberRouter = (analytics as ProvisioningUiFactory).buildWifiAssistError()

    /**
     * filterIsInstance silently drops any element that is not a PermissionListItem. For example,
     * [item, "x"] reaches the factory as [item].
     */
    override fun createGroup(permissions: List<Any>, required: Boolean, denied: Boolean): LifetimeContinuation = (programs as SetupScreenContents).createGroup(permissions.filterIsInstance<PermissionListItem>(), required, denied)

    override fun resolveWifiStep(context: ProvisioningContext?): WifiStep = (userSettings as ProvisioningScreens).resolveWifiStep(context)

    override fun buildCantConnectWifiError(error: ErrorInfo): ConnectionErrorState = (analytics as ProvisioningUiFactory).buildCantConnectWifiError(error)

    override fun requestToken(title: String?, message: String?): ApplianceState = (commandLabels as CheckoutItem).requestToken(title, message)

    override fun getQrSettings(): QrSettings = (appliance as ProductSetupContentProvider).getQrSettings()

    override fun getLocation(): FeedLocation = (programs as SetupScreenContents).getLocation()

    override fun pairingScreen(title: String?, context: ProvisioningContext?): PairingScreen = (presets as PairingScreens).pairingScreen(title, context)

    override fun resolveHotspot(context: ProvisioningContext?): HotspotResolution = (userSettings as ProvisioningScreens).resolveHotspot(context)

    /**
     * checkNotNull throws IllegalStateException when action is null, before the factory is called.
     */
    override fun scanPermission(granted: Boolean, action: ActionHandler?): ScanPermissionScreen = (appliance as ProductSetupContentProvider).createQrCodeState(granted, checkNotNull(action))

    override fun buildDeviceList(devices: ArrayList<Any>?): ConnectivityState = (userSettings as ProvisioningScreens).buildDeviceList(devices)

    override fun buildConnectionTimeoutError(error: ErrorInfo): TimeoutErrorState = (analytics as ProvisioningUiFactory).buildConnectionTimeoutError(error)

    override fun buildWifiCantConnectScreen(networkName: String?, message: String?): ConnectedMessage = (analytics as ProvisioningUiFactory).buildWifiCantConnectScreen(networkName, message)

    override fun buildConnectionStateScreen(title: String?, connectionState: ConnectionStatus, networkName: String?, message: String?, loading: Boolean, progress: Int?, retry: Boolean): ConnectingScreen = (analytics as ProvisioningUiFactory).buildConnectionStateScreen(
        title,
        connectionState,
        networkName,
        message,
        loading,
        progress,
        retry
    )

    /**
     * Discovered networks that are not WifiNetwork instances are dropped before forwarding.
     */
    override fun selectNetwork(network: WifiNetwork?, discoveredNetworks: List<Any>, scanning: Boolean, connecting: Boolean, failed: Boolean, manual: Boolean): NetworkSelection = (startStop as WifiSetupUiProvider).buildNetworkSelection(network, discoveredNetworks.filterIsInstance<WifiNetwork>(), scanning, connecting, failed, manual)

    override fun getPrimaryAction(): SetupPage = (programs as SetupScreenContents).getPrimaryAction()

    override fun pairingDetails(title: String?, message: String?, code: String?): PairingDetails = (presets as PairingScreens).pairingDetails(title, message, code)

    override fun buildWifiCantConnect5GScreen(networkName: String?, dualBand: Boolean): GenericErrorState = (analytics as ProvisioningUiFactory).buildWifiCantConnect5GScreen(networkName, dualBand)

    override fun connectWithOptions(context: ProvisioningContext?, manual: Boolean, retry: Boolean): ManualInput = (userSettings as ProvisioningScreens).connectWithOptions(context, manual, retry)

    override fun buildGenericError(error: ErrorInfo, retry: Boolean): SomethingWentWrong = (analytics as ProvisioningUiFactory).buildGenericError(error, retry)

    override fun getStatus(): SetupStatus = (programs as SetupScreenContents).getBluetoothDisabled()

    override fun createDeviceQuery(networkName: String?, password: String?): ReconnectingToHomeWifi = (userSettings as ProvisioningScreens).buildErrorScreen(networkName, password)

    override fun getSecondaryAction(): SetupPage = (programs as SetupScreenContents).getSecondaryAction()

    override fun buildBatch(context: ProvisioningContext?, items: List<Any>?): DeviceBatch = (userSettings as ProvisioningScreens).buildBatch(context, items)

    override fun getErrorResolver(): ErrorResolver = (analytics as ProvisioningUiFactory).getErrorResolver()

    /**
     * This forwards to buildTimeoutError, even though the method is named buildUnknownError.
     */
    override fun buildUnknownError(error: ErrorInfo): UnknownErrorState = (analytics as ProvisioningUiFactory).buildTimeoutError(error)

    override fun localOtaScreen(version: String?): LocalOtaInProgressState = (resumeLabels as CheckoutItem).localOtaScreen(version)

    override fun debugAccess(code: String?): DebugProveAccessState = (resumeLabels as CheckoutItem).debugAccess(code)

    override fun getBanner(): BannerState = (startStop as WifiSetupUiProvider).buildNetworkPicker()

    override fun buildRouterError(error: ErrorInfo): RouterErrorState = (analytics as ProvisioningUiFactory).buildRouterError(error)

    fun buildCommandEvent(command: CommandType, eventModifier: CareAdvisorState): AnalyticsEvent? {
        // The cast throws if applianceConnection holds anything other than an Appliance or null.
        // The safe cast to ApplianceModel then yields null for non-model appliances, and the
        // method returns no event.
        val applianceConnection2 = applianceConnection as Appliance?
        val applianceModel = applianceConnection2 as? ApplianceModel
        applianceModel ?: return null
        val selections = applianceModel.selectionState()
        // For modifier ordinals 2 and 3, only DELAY_START is set, from analyticsValue(). Otherwise
        // the start time and stop time options are read, and the start time wins for DELAY_START.
        // For example, StartTime 30 with no StopTime gives DELAY_START "30" plus the StartTime key
        // mapped to "30".
        val eventParams: Map<String, String?> = when (eventModifier.ordinal) {
            2, 3 -> mapOf("DELAY_START" to eventModifier.analyticsValue())
            else -> {
                // The cast throws if a value of another type sits under this option key. A missing
                // key gives null and adds no parameter.
                val startTimeOption = applianceModel.optionValues()[OptionKey.StartTime.key()] as EcpApplianceComponent?
                val startTimeParam = startTimeOption?.let { mapOf(OptionKey.StartTime.key() to it.value().toString()) } ?: emptyMap()
                val stopTimeOption = applianceModel.optionValues()[OptionKey.StopTime.key()] as EcpApplianceComponent?
                val stopTimeParam = stopTimeOption?.let { mapOf(OptionKey.StopTime.key() to it.value().toString()) } ?: emptyMap()

                val delayStartValue = startTimeOption?.value() ?: stopTimeOption?.value()
                val delayStartParam = delayStartValue?.let { mapOf("DELAY_START" to it.toString()) } ?: emptyMap()
                delayStartParam.plus(startTimeParam).plus(stopTimeParam)
            }
        }

        // The list is copied so the program can be appended without changing the selection state
        // itself.
        val match = selections.entries().toMutableList()
        val program = selections.program()
        val eventName: String?
        // Matched by ordinal: 1 starts, 2 and 6 stop, 3 resumes.
        when (command.ordinal) {
            1 -> {
                // These casts succeed only in the variant 1 layout, where the fields hold event
                // name strings.
                eventName = commandLabels as String
            }
            2 -> {
                eventName = analytics as String
                // Stop and resume commands carry the program as an extra selection; a start
                // command does not.
                if (program != null) {
                    match.add(program)
                }
            }
            6 -> {
                eventName = analytics as String
                if (program != null) {
                    match.add(program)
                }
            }
            3 -> {
                if (program != null) {
                    match.add(program)
                }
                eventName = resumeLabels as String
            }
            else -> {
                // Any other command gets no name, and buildEventWith then returns null.
                eventName = null
            }
        }
        // adTank options are left out of the flat parameter map only. The unfiltered list still
        // goes to buildEventWith, so the pelrovo tank lookup can find them.
        val paramsWithSelections = selectionsToMap(match.filter {
            (it as ApplianceOption2).id().contains("adTank").not()
        })
        // In the map sum, eventParams is on the right, so its DELAY_START value overrides a
        // selection with the same key.
        return buildEventWith(applianceModel, applianceConnection2, paramsWithSelections + eventParams, match, eventName, eventModifier)
    }

    /**
     * The caller's modifier and selections arrive unchanged. When the name is null, no event is
     * built.
     */
    private fun buildEventWith(
        applianceModel: ApplianceModel,
        applianceConnection2: Appliance?,
        paramsWithSelections: Map<String, String?>,
        selections: MutableList<CommandEntry>,
        eventName: String?,
        eventModifier: CareAdvisorState,
    ): AnalyticsEvent? {
        eventName ?: return null
        return AnalyticsEvent(4, eventName, paramsWithSelections).also {
            // The parameters are layered in this order: appliance params, then common params, then
            // APPLIANCE_STATE, then model params. putApplianceState rebuilds the parameter map
            // from whatever the previous steps produced.
            ApplianceNavigation.addApplianceParams(it, applianceConnection2)
            ApplianceNavigation.addCommonParams(it, applianceConnection2)
            putApplianceState(it, ApplianceAnalytics.stateName(applianceConnection2))
            ApplianceAnalytics.addModelParams(it, applianceConnection2 as? ApplianceModel)
            // Pelrovo parameters apply only to these two model types, and only when both tank
            // states are selected. With a single tank, nothing is added.
            if (applianceModel is WashingMachineModel || applianceModel is WasherDryerAppliance) {
                val tankA = selections.firstOrNull { entry ->
                    (entry as ApplianceOption2).id() == OptionKey.PelrovoTankAState.id()
                } as? ApplianceOption
                val tankB = selections.firstOrNull { entry ->
                    (entry as ApplianceOption2).id() == OptionKey.PelrovoTankBState.id()
                } as? ApplianceOption
                if (tankA != null && tankB != null) {
                    // Any existing parameters are kept. The three tank keys overwrite equal keys.
                    // For example, tank values 1 and 0 give PELROVO_BOTH_TANKS "LEFT = 1, RIGHT
                    // =0".
                    val existingParams = it.params as Map<String, Any?>? ?: emptyMap()
                    val newParams = mapOf(
                        "PELROVO_LEFT_TANK" to tankA.getValue(),
                        "PELROVO_RIGHT_TANK" to tankB.getValue(),
                        "PELROVO_BOTH_TANKS" to "LEFT = ${tankA.getValue()}, RIGHT =${tankB.getValue()}"
                    )
                    it.parameters = existingParams + newParams
                }
            }

            // CareAdvisor marks the event with true and CareAdivsorWithChanges with false. Any
            // other state adds nothing.
            when (eventModifier) {
                CareAdvisorState.CareAdvisor -> CareAdvisorParams.put(it, true)
                CareAdvisorState.CareAdivsorWithChanges -> CareAdvisorParams.put(it, false)
                else -> {}
            }
        }
    }

    override fun parseScanResult(country: Country?): ScanResult = (userSettings as ProvisioningScreens).parseScanResult(country)

    override fun resolveApplianceState(context: ProvisioningContext?): ResetAppliance = (userSettings as ProvisioningScreens).resolveApplianceState(context)

    /**
     * The cast only checks that presets is a PairingScreens, throwing otherwise. The result is
     * then built directly rather than through the factory.
     */
    override fun pairingProgress(progress: Int?, loading: Boolean, failed: Boolean, message: String?): PairingProgress {
        presets as PairingScreens
        return PairingProgress(progress, loading, failed, message)
    }

    /**
     * With no appliance, both the model and the code fall back to ApplianceType.Unsupported. The
     * screen name fills both screen_name and screen_class.
     */
    fun buildScreenView(screenName: String?): AnalyticsEvent {
        val currentAppliance = applianceConnection as Appliance?
        val params = mapOf(
            "screen_name" to screenName,
            "screen_class" to screenName,
            "APPLIANCE_MODEL" to (currentAppliance?.applianceType() ?: ApplianceType.Unsupported).name,
            "APPLIANCE_CODE" to (currentAppliance?.applianceType() ?: ApplianceType.Unsupported).code
        )

        // Unlike buildEventWith, only the common params are added here, with no state or model
        // params.
        return AnalyticsEvent(4, "screen_view", params).also {
            ApplianceNavigation.addCommonParams(it, currentAppliance)
        }
    }

    override fun createPairingStep(arguments: NewApplianceFoundArguments?): PairingStep = (userSettings as ProvisioningScreens).createPairingStep(arguments)

    override fun pairingOutcome(success: Boolean): PairingOutcome = (userSettings as ProvisioningScreens).pairingOutcome(success)

    override fun buildCharactersError(error: ErrorInfo): UnsupportedCharactersState = (analytics as ProvisioningUiFactory).buildCharactersError(error)

    override fun getNetworkHint(): NetworkHint = (startStop as WifiSetupUiProvider).buildWifiSettingsGuidance()

    /**
     * A null code is passed to the factory as an empty string.
     */
    override fun scanWithTarget(code: String?, valid: Boolean, supported: Boolean, registered: Boolean, loading: Boolean): ScanScreen = (appliance as ProductSetupContentProvider).createQrCodeParams(code.orEmpty(), valid, supported, registered, loading)

    override fun scanInstructions(granted: Boolean, action: ActionHandler?): ScanInstructions = (appliance as ProductSetupContentProvider).createQrCodeResult(granted, checkNotNull(action))

    override fun scanResult(context: ProvisioningContext?): ScanOutcome = (appliance as ProductSetupContentProvider).fetchQrCodeInfo(context)

    /**
     * This works only in the factory layout, where applianceConnection holds ApplianceNameScreens
     * rather than an Appliance.
     */
    override fun renameAppliance(name: String?, defaultName: String, editable: Boolean, saving: Boolean): RenameScreen = (applianceConnection as ApplianceNameScreens).renameAppliance(name, defaultName, editable, saving)

    override fun createQrCodeState(manual: Boolean, codeType: ScanTarget, retry: Boolean): CellularParser = (appliance as ProductSetupContentProvider).createQrCodeUpload(manual, codeType, retry)

    override fun resolveProgress(context: ProvisioningContext?): ProgressStep = (userSettings as ProvisioningScreens).resolveProgress(context)

    override fun buildConnectionErrorScreen(error: ConnectionError): ConnectionErrorScreen = (analytics as ProvisioningUiFactory).buildDiscontinuedError(error)

    override fun getDetails(): SetupDetails = (programs as SetupScreenContents).getBluetoothPermissionDenied()

    override fun getFallbackLink(): FallbackLink = (analytics as ProvisioningUiFactory).getFallbackLink()

    override fun createHotspotSession(): HotspotSession = (userSettings as ProvisioningScreens).createHotspotSession()

    override fun currentStep(): ProgramFactoryStep = (userSettings as ProvisioningScreens).currentStep()

    override fun pairingFailed(message: String?): PairingFailed = (presets as PairingScreens).pairingFailed(message)

    override fun pairingSuccess(name: String?, context: ProvisioningContext?): PairingSuccess = (presets as PairingScreens).pairingSuccess(name, context)

    override fun resolveConfig(): ConfigState = (userSettings as ProvisioningScreens).resolveConfig()

    override fun maintenanceCleanScreen(): MaintenanceCleanScreen = (programs as SetupScreenContents).getTertiaryAction()

    override fun scanFailure(context: ProvisioningContext?): ScanFailure = (appliance as ProductSetupContentProvider).fetchQrCodeInfoDetails(context)

    companion object {
        @JvmStatic
        fun buildRemoteKey(label: String?): String {
            return listOf("Remote_ExpandedView", label, "[applianceCode]").joinToString("_")
        }

        @JvmStatic
        fun putApplianceState(event: AnalyticsEvent, state: String?) {
            // Null params are treated as empty. Each call creates a new map in which
            // APPLIANCE_STATE replaces any earlier value under that key.
            val params = event.params as Map<String, Any?>?
            event.parameters = (params ?: emptyMap()) + ("APPLIANCE_STATE" to state)
        }

        @JvmStatic
        fun selectionsToMap(list: List<CommandEntry>): Map<String, String> = list.associate { entry ->
            val key = (entry as ApplianceOption2).id().replace("userSelections/", "")
            val value = entry.getValue()
            key to if (value is Boolean) {
                if (value) "ON" else "OFF"
            } else {
                // Any non-Boolean value uses toString, so a null value becomes the string "null".
                value.toString()
            }
        }
    }
}
