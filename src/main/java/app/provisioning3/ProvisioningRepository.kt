/*
 * Middleware that takes one of four roles, chosen by the constructor and stored in kind. The roles
 * are appliance request, clear and observe actions (0), tracking (1), over-the-air updates (2) and
 * Bluetooth provisioning (3). handle sends each action to a flow object for the current role and
 * passes this instance to it. The suspend methods below take a FlowCollector or MutableSharedFlow
 * and emit follow-up actions: detected appliances, connection retries or failures, update check
 * results and update dialogs. The untyped fields hold either collaborators passed in or Lazy
 * values built by initializers on first read. Each method casts them, so it works only on an
 * instance whose constructor filled those fields with the expected type.
 */
package app.provisioning3

import app.analytics.AnalyticsEvent
import app.appliance.actions.ApplianceOpenedAction
import app.appliance.actions.MelroZaAction
import app.appliance.model.CalneTec
import app.appliance.model2.ApplianceCategory
import app.appliance.model.ApplianceType2 as ApplianceType
import app.appliance.model2.Project
import app.appliance.state.ApplianceListState
import app.bluetooth.BluetoothManager
import app.common.textResource
import app.connectivity2.AppInfo
import app.connectivity2.PlatformType as Platform
import app.connectivity2.ProviderType
import app.connectivity2.TimerService
import app.connectivity2.TrackingDispatcher
import app.connectivity2.resolveString
import app.device.SerialLookupState
import app.discovery.DetectedAppliance
import app.discovery.DiscoveredDevice
import app.discovery.scan.DeviceNames
import app.ota.di.OtaInitializer
import app.ota.flags.FlagInitializer
import app.ota.middleware.ApplianceOpenedFlow
import app.ota.middleware.MelroZaFlow
import app.ota.middleware.PendingUpdatesAction
import app.ota.middleware.PendingUpdatesFlow
import app.ota.middleware.ShowUpdateAction
import app.ota.middleware.ShowUpdateFlow
import app.ota.middleware.UpdateCheckResultAction
import app.ota.middleware.UpdateCheckResultFlow
import app.ota.middleware.UpdateDialogAction
import app.ota.middleware.UpdateLaterAction
import app.ota.middleware.UpdateLaterFlow
import app.ota.middleware.UpdateRefreshAction
import app.ota.middleware.UpdateRefreshFlow
import app.ota.middleware.UpdateStartAction
import app.ota.middleware.UpdateStartFlow
import app.ota.model.DeviceUpdateState
import app.ota.model.OtaAction
import app.ota.model.OtaUiMapper
import app.ota.model.UpdateButton
import app.ota.model.UpdateButtonItem
import app.ota.model.UpdateContent
import app.ota.model.UpdateDialog
import app.ota.model.UpdateFeature
import app.ota.model.UpdateFeatureItem
import app.ota.model.UpdateOptions
import app.ota.model.UpdateStatus
import app.ota.model.UpdateSubtitle
import app.ota.project.ProjectFamily
import app.ota.tracking.UpdateTracker
import app.provisioning.ProvisioningState
import app.provisioning.ScanStartAction
import app.provisioning.bluetooth.BluetoothConnectedAction
import app.provisioning.connection.ConnectionFailedAction
import app.provisioning.connection.RetryConnectionAction
import app.provisioning.di.ProvisioningInitializer
import app.provisioning.flow.ProvisioningFlow
import app.provisioning.model.SetupMode
import app.provisioning.model.SetupStep
import app.provisioning.rules.hidesRegisteredAppliances
import app.provisioning.rules.isGuidedSetup
import app.provisioning.rules.isPairingSetup
import app.provisioning.rules.supportedCategoryGroups
import app.provisioning.rules.supportedModels
import app.wellbeing.reducer.Action2 as Action
import app.redux.Middleware
import app.redux.RefreshAction
import app.wellbeing.reducer.State
import app.serial.SerialLookupRepository
import app.strings.textListOf
import app.text.isIotName
import app.tracking.TrackingInitializer
import app.tracking.flow.TrackingFlow
import java.util.regex.Pattern
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import ota.PendingUpdates
import ota.cache.OTACacheRepository
import org.koin.core.component.KoinComponent

/**
 * One class serves every role, so its fields are Any? and each method casts them to the type its
 * role's constructor stored there; a cast that does not fit the role throws ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
class ProvisioningRepository : Middleware, KoinComponent {
    // Selects which role this instance plays; each constructor fills the fields for its own role.
    val kind: Int
    /**
     * Depending on kind, each of these holds a collaborator, a Lazy built by an initializer, or
     * null; extra stays null in role 1 because that constructor never assigns it.
     */
    val appInfo: Any?
    val services: Any?
    val store: Any?
    val client: Any?
    var extra: Any? = null

    /**
     * Role 0 creates all five fields as synchronized Lazy values, so each initializer runs at most
     * once, on the first read of its field, and concurrent first reads block rather than build
     * twice.
     */
    constructor() {
        kind = 0
        val mode = LazyThreadSafetyMode.SYNCHRONIZED
        appInfo = lazy(mode, RepositoryInitializer(this, 0))
        services = lazy(mode, RepositoryInitializer(this, 1))
        store = lazy(mode, RepositoryInitializer(this, 2))
        client = lazy(mode, RepositoryInitializer(this, 3))
        extra = lazy(mode, RepositoryInitializer(this, 4))
    }

    /**
     * Role 2 stores its three collaborators directly; only appInfo and extra are deferred, and
     * extra uses lazy's default mode, which is also synchronized.
     */
    constructor(uiMapper: OtaUiMapper, otaCache: OTACacheRepository, tracker: UpdateTracker) {
        kind = 2
        services = uiMapper
        store = otaCache
        client = tracker
        appInfo = lazy(LazyThreadSafetyMode.SYNCHRONIZED, OtaInitializer(this, 23))
        extra = lazy(FlagInitializer(15, this))
    }

    /**
     * Role 3 keeps the Bluetooth manager in client and the serial lookup in extra; appInfo,
     * services and store are Lazy values that detectAppliances and the connection handlers read.
     */
    constructor(bluetoothManager: BluetoothManager, serialLookup: SerialLookupRepository) {
        kind = 3
        client = bluetoothManager
        extra = serialLookup
        val mode = LazyThreadSafetyMode.SYNCHRONIZED
        appInfo = lazy(mode, ProvisioningInitializer(this, 18))
        services = lazy(mode, ProvisioningInitializer(this, 19))
        store = lazy(mode, ProvisioningInitializer(this, 20))
    }

    /**
     * Role 3 as app.setup2.SetupActionProcessor builds it for a Bluetooth action, from the setup's
     * store holder and scanner, which hold no Bluetooth connection: a new one, with its own serial
     * lookup.
     */
    constructor(@Suppress("UNUSED_PARAMETER") storeHolder: app.appliance.SettingsStoreHolder,
                @Suppress("UNUSED_PARAMETER") scanner: app.recipe.update.RecipeUpdateStep) :
        this(BluetoothManager(), SerialLookupRepository())

    /**
     * Role 1 only needs the dispatcher; appInfo, services and store are Lazy, while extra remains
     * null, which trackEvent reports as "no user Id".
     */
    constructor(eventSender: TrackingDispatcher) {
        kind = 1
        client = eventSender
        val mode = LazyThreadSafetyMode.SYNCHRONIZED
        appInfo = lazy(mode, TrackingInitializer(this, 12))
        services = lazy(mode, TrackingInitializer(this, 13))
        store = lazy(mode, TrackingInitializer(this, 14))
    }

    /**
     * Emits the action, then suspends for 500 ms before emitting RefreshAction, so collectors see
     * the action's effect before the refresh; each emit can also suspend if the shared flow's
     * buffer is full.
     */
    suspend fun dispatchWithRefresh(dispatch: MutableSharedFlow<Action>, action: OtaAction) {
        dispatch.emit(action)
        delay(500L)
        dispatch.emit(RefreshAction)
    }

    /**
     * Turns the scanned devices into DetectedAppliance entries, one per device in scan order, and
     * then filters them by the current setup mode; it suspends on each serial lookup.
     */
    suspend fun detectAppliances(state: ProvisioningState): List<DetectedAppliance> {
        var devices: List<DiscoveredDevice> = state.data.scan.devices
        val selectedType = state.session.category?.type()
        // When the rule applies, devices whose id matches an appliance already on the account are
        // dropped before any lookup, so they never cost a serial request.
        if (state.hidesRegisteredAppliances()) {
            devices = devices.filter { device ->
                state.data.account.appliances.none { it.id == device.id }
            }
        }
        var detected: List<DetectedAppliance> = emptyList()
        for (device in devices) {
            // IoT advertisement names carry an 11- or 9-digit block followed by an 8-digit suffix
            val pattern = Pattern.compile("^IOT\\S*([0-9]{11}|[0-9]{9})-[0-9]{8}")
            val advertisement = device.advertisement
            var serial = ""
            // matches() needs the whole name to fit the pattern. For "IOTX-12345678901-00000001",
            // split gives three parts; the 11-digit middle part loses its first two digits, giving
            // serial "345678901".
            if (pattern.matcher(advertisement.name).matches()) {
                val parts = advertisement.name.split('-')
                // Both branches need at least three parts, so a name such as
                // "IOT12345678901-00000001" matches the pattern but splits into only two parts and
                // keeps an empty serial.
                if (parts.size > 2 && parts[1].length == 11) {
                    serial = parts[1].drop(2)
                } else if (parts.size > 2 && parts[1].length == 9) {
                    serial = parts[1]
                }
            }
            var category = ApplianceCategory.OTHER
            var type: ApplianceType? = null
            val name = advertisement.name
            // The exact name "IOT_PERIPHERAL" is classified as AZUL without a lookup, even when it
            // carries no serial.
            if (name == "IOT_PERIPHERAL") {
                category = ApplianceCategory.AZUL
            } else if (serial.length == 9) {
                (store as Lazy<SerialLookupState>).value.isLoading = true
                val result = (extra as SerialLookupRepository).lookup(serial)
                (store as Lazy<SerialLookupState>).value.isLoading = false
                // A failed lookup or a null result leaves category OTHER and type null.
                if (result.isSuccess) {
                    val info = result.value as CalneTec?
                    if (info != null) {
                        // Matches the lookup's project key against Project entries; an unknown key
                        // gives null, which maps to OTHER. The when is exhaustive with no else, so
                        // adding a Project entry will not compile until it is mapped here.
                        val project = Project.entries.firstOrNull { it.key == info.project }
                        category = when (project) {
                            null -> ApplianceCategory.OTHER
                            Project.AZUL -> ApplianceCategory.AZUL
                            Project.STROMBOLI -> ApplianceCategory.STROMBOLI
                            Project.CASCADE -> ApplianceCategory.CASCADE
                            Project.TELICA -> ApplianceCategory.TELICA
                            Project.BOGONG -> ApplianceCategory.BOGONG
                            Project.ASPEN -> ApplianceCategory.WELL_A_SERIES
                            Project.VERBIER -> ApplianceCategory.WELL_M_SERIES
                            Project.HIMALAYA -> ApplianceCategory.PURE_A_SERIES
                            Project.MUJU -> ApplianceCategory.MUJU
                            Project.FUJI -> ApplianceCategory.FUJI
                            Project.CYCLOPS, Project.OSIRIS -> ApplianceCategory.PURE_I_SERIES
                            Project.MIDAS -> ApplianceCategory.MIDAS_SERIES
                            Project.GORDIAS -> ApplianceCategory.GORDIAS
                            Project.CYBELE -> ApplianceCategory.CYBELE
                            Project.DOLOMITE -> ApplianceCategory.DOLOMITE
                            Project.BLACKHILLS -> ApplianceCategory.BLACKHILLS
                            Project.MDR4_2DRAWERS_PNC -> ApplianceCategory.MDR4_2DRAWERS_PNC
                            Project.MDR4_2DRAWERS_NO_PNC -> ApplianceCategory.MDR4_2DRAWERS_NO_PNC
                            Project.MDR4_2DRAWERS_QR_PNC -> ApplianceCategory.MDR4_2DRAWERS_QR_PNC
                            Project.MDR4_4DOORS_QR_PNC -> ApplianceCategory.MDR4_4DOORS_QR_PNC
                            Project.MDR4_4DOORS_PNC -> ApplianceCategory.MDR4_4DOORS_PNC
                            Project.AYRAN_FREEZER,
                            Project.AYRAN_REFRIGERATOR,
                            Project.AYRAN_BOTTOM_FREEZER -> ApplianceCategory.AYRAN
                            Project.GENESI_MULTICHILL_BOTTOM_FREEZER,
                            Project.GENESIT_TITAN_BOTTOM_FREEZER -> ApplianceCategory.GENESI
                            Project.YUSHAN -> ApplianceCategory.YUSHAN
                            Project.EAGLE -> ApplianceCategory.EAGLE_HUSKY
                            Project.HUSKY -> ApplianceCategory.HUSKY_DA
                        }
                        type = ApplianceType.fromCode(info.typeCode)
                        // The mapped category takes priority; only an OTHER category falls back to
                        // the group of the type decoded from the lookup's type code.
                        if (category == ApplianceCategory.OTHER && type != null) {
                            category = ApplianceCategory.fromGroup(type.group())
                        }
                    }
                }
            } else if (isIotName(device.localName) || DeviceNames.applianceNames.matches(name)) {
                // Without a serial, candidate types are those whose serial prefix names occur in
                // the advertisement name. If the selected category's type is among them, the
                // session category is used; otherwise the first candidate's group decides.
                val types = ApplianceType.entries.filter { candidate ->
                    candidate.serialPrefixes().any { name.contains(it.name) }
                }
                if (types.contains(selectedType)) {
                    state.session.category?.let { category = it }
                } else if (types.isNotEmpty() ||
                    types.any { it == ApplianceType.WASHING_MACHINE || it == ApplianceType.BUILT_IN_OVEN }
                ) {
                    category = ApplianceCategory.fromGroup(types[0].group())
                }
            }
            // Every device produces an entry, even when classification fails (category OTHER); the
            // list is rebuilt by concatenation on each pass.
            detected = detected + DetectedAppliance(device.id, advertisement.name, serial, category, type)
        }

        // showAll skips all filtering and returns every detected appliance, unclassified ones
        // included.
        if (state.session.showAll) {
            return detected
        }
        // In manual two-step, guided and pairing setups, only appliances in the selected category
        // are kept, plus a few cross-matches. When no category is selected, only the ordinal cases
        // can still pass.
        if (state.setup.mode == SetupMode.TWO_STEPS_MANUAL || state.isGuidedSetup() || state.isPairingSetup()) {
            val selected = state.session.category
            return detected.filter { appliance ->
                val category = appliance.category
                // These cases test the category's position in the enum, not its identity, so
                // reordering ApplianceCategory changes which appliances pass. Ordinals 17 and 18
                // pass for a HUSKY_DA or EAGLE_HUSKY selection, and 4 and 5 for TELICA or
                // TELICA_AQI.
                category == selected || when (category.ordinal) {
                    17, 18 -> selected == ApplianceCategory.HUSKY_DA || selected == ApplianceCategory.EAGLE_HUSKY
                    4, 5 -> selected == ApplianceCategory.TELICA || selected == ApplianceCategory.TELICA_AQI
                    else -> false
                }
            }
        }
        // In any other mode, an appliance stays only if its category is one of the listed families
        // and the supported-model or category-group rules include it; OTHER and unlisted
        // categories are always removed.
        return detected.filter { appliance ->
            val category = appliance.category
            // Both lists are fetched for every appliance, whichever of the two checks below is
            // used.
            val models = supportedModels(category.code(), null)
            val groups = supportedCategoryGroups()
            when (category) {
                ApplianceCategory.MIDAS_SERIES,
                ApplianceCategory.WELL_M_SERIES,
                ApplianceCategory.AZUL,
                ApplianceCategory.MUJU,
                ApplianceCategory.GORDIAS,
                ApplianceCategory.CYBELE,
                ApplianceCategory.BOGONG,
                ApplianceCategory.FUJI,
                ApplianceCategory.MDR4_2DRAWERS_PNC,
                ApplianceCategory.MDR4_2DRAWERS_NO_PNC,
                ApplianceCategory.MDR4_2DRAWERS_QR_PNC,
                ApplianceCategory.MDR4_4DOORS_QR_PNC,
                ApplianceCategory.MDR4_4DOORS_PNC,
                ApplianceCategory.AYRAN,
                ApplianceCategory.GENESI,
                ApplianceCategory.EAGLE_HUSKY,
                ApplianceCategory.HUSKY_DA,
                ApplianceCategory.TELICA,
                ApplianceCategory.TELICA_AQI -> models.any { it.category == category }
                // These categories are checked against the supported category groups by code
                // rather than against the model list.
                ApplianceCategory.CARE_WM,
                ApplianceCategory.CARE_WD,
                ApplianceCategory.CARE_TD,
                ApplianceCategory.TASTE_OV,
                ApplianceCategory.PENGUIN,
                ApplianceCategory.TASTE_DW,
                ApplianceCategory.FRIGIDAIRE_WRAC -> groups.any { group -> group.any { it.code == category.code() } }
                else -> false
            }
        }
    }

    /**
     * Stops the pending Bluetooth timeout first, even when Bluetooth is off; only then, if it is
     * on, it reports the connection and starts service discovery on the selected device.
     */
    suspend fun discoverServicesIfEnabled(collector: FlowCollector<Action>, state: ProvisioningState) {
        getSettings().cancel("bluetoothTimeoutId")
        if (!state.session.bluetoothEnabled) {
            return
        }
        collector.emit(BluetoothConnectedAction)
        if (state.data.scan.selectedDevice != null) {
            (client as BluetoothManager).discoverServices()
        }
    }

    /**
     * Handles an expired connection timer. The platform decides whether the flow may continue:
     * Android follows the Bluetooth flag, while iOS depends on the setup step and whether the
     * selected device is already paired.
     */
    suspend fun handleConnectionTimeout(collector: FlowCollector<Action>, state: ProvisioningState, id: String) {
        getSettings().cancel("bluetoothTimeoutId")
        // The when has no else branch, so adding a platform entry makes this fail to compile until
        // its rule is given here.
        val canProceed = when ((appInfo as Lazy<AppInfo>).value.platform) {
            Platform.ANDROID -> state.session.bluetoothEnabled
            Platform.IOS -> when (state.setup.step) {
                SetupStep.TWO_STEP -> state.session.bluetoothEnabled
                // In the MAJOR and OCP steps on iOS, the flow continues when no device is selected
                // or the selected one is not paired; any other step stops here.
                SetupStep.MAJOR, SetupStep.OCP -> {
                    val device = state.data.scan.selectedDevice
                    device == null || !device.isPaired
                }
                else -> false
            }
        }
        if (!canProceed) {
            return
        }
        collector.emit(BluetoothConnectedAction)
        // Up to three attempts allow a retry: with connectionAttempts 2 this emits
        // RetryConnectionAction, with 3 or more it emits ConnectionFailedAction for the same id.
        if (state.session.connectionAttempts < 3) {
            collector.emit(RetryConnectionAction(id))
        } else {
            collector.emit(ConnectionFailedAction(id))
        }
    }

    /**
     * Same order as the other Bluetooth handlers: cancel the timeout, check the flag, report the
     * connection, then emit the action that starts scanning.
     */
    suspend fun startScanIfEnabled(collector: FlowCollector<Action>, state: ProvisioningState) {
        getSettings().cancel("bluetoothTimeoutId")
        if (!state.session.bluetoothEnabled) {
            return
        }
        collector.emit(BluetoothConnectedAction)
        collector.emit(ScanStartAction)
    }

    /**
     * Maps an update status to one follow-up action: a dialog for ready or in-progress states, a
     * negative check result for other non-OK statuses while the device is idle, or a check result
     * from the cache.
     */
    suspend fun handleUpdateStatus(
        collector: FlowCollector<Action>,
        applianceId: String,
        status: UpdateStatus,
        deviceState: DeviceUpdateState
    ) {
        if (status == UpdateStatus.READY_TO_UPDATE || status.isUpdating() || deviceState.isUpdating()) {
            collector.emit(ShowUpdateAction(applianceId, status, deviceState))
            return
        }
        // A non-OK status while the device is in any state other than IDLE emits nothing.
        if (status != UpdateStatus.UPDATE_OK) {
            if (deviceState == DeviceUpdateState.IDLE) {
                collector.emit(UpdateCheckResultAction(applianceId, false))
            }
            return
        }
        val cached = (store as OTACacheRepository).getAppliance(applianceId)
        // True only when the cached appliance exists and has a non-empty optional list; a missing
        // cache entry counts as no optional updates.
        val hasOptionalUpdates = !cached?.pendingUpdates?.optional.isNullOrEmpty()
        collector.emit(UpdateCheckResultAction(applianceId, hasOptionalUpdates))
    }

    /**
     * Builds the update dialog's title, texts, buttons and flags from the pending updates, the
     * cached postponement state and the appliance, then emits one UpdateDialogAction. It returns
     * without emitting when nothing is updating and no features are to be announced.
     */
    suspend fun showUpdateDialog(
        collector: FlowCollector<Action>,
        pendingUpdates: PendingUpdates,
        applianceId: String,
        state: ApplianceListState,
        status: UpdateStatus?,
        deviceState: DeviceUpdateState?
    ) {
        val autoUpdate = state.settings.autoUpdateEnabled
        val otaCache = store as OTACacheRepository
        val postponed = otaCache.getAppliance(applianceId)?.isPostponed == true
        val cached = otaCache.getAppliance(applianceId)
        // The dialog counts as already shown when the cache holds exactly these pending updates
        // and they were not postponed; either that or auto-update makes the dialog silent.
        val alreadyShown = cached != null && cached.pendingUpdates == pendingUpdates && !postponed
        val silent = alreadyShown || autoUpdate
        // Feature keys from all mandatory, recommended and optional updates are mapped to known
        // UpdateFeature entries, unknown keys are dropped, and duplicates are removed within and
        // across updates.
        val features = (pendingUpdates.mandatory + pendingUpdates.recommended + pendingUpdates.optional)
            .flatMap { ota ->
                ota.features
                    ?.mapNotNull { key -> UpdateFeature.entries.firstOrNull { key == it.key } }
                    ?.distinct()
                    ?: emptyList()
            }
            .distinct()
        val noFeatures = features.isEmpty()
        val hasSecurityNote = features.contains(UpdateFeature.NOTE_SECURITY)
        // Features are announced only for a non-silent dialog with at least one feature and no
        // security note. For example, auto-update on and nothing updating returns early.
        val announcesFeatures = !silent && !noFeatures && !hasSecurityNote
        if (status?.isUpdating() != true && deviceState?.isUpdating() != true && !announcesFeatures) {
            return
        }

        // A non-silent dialog turns an idle, unknown or checking status into READY_TO_UPDATE; a
        // null status becomes IDLE instead.
        val resolvedStatus = if (!silent && status != null &&
            (status == UpdateStatus.IDLE || status == UpdateStatus.UNKNOWN || status == UpdateStatus.UPDATE_CHECK)
        ) {
            UpdateStatus.READY_TO_UPDATE
        } else {
            status ?: UpdateStatus.IDLE
        }
        val featureItems = features.map { UpdateFeatureItem(it, resolveString(it.text())) }
        // Start and later buttons appear only for a ready, non-silent update without a security
        // note; otherwise the options carry no buttons.
        val buttons = if (resolvedStatus == UpdateStatus.READY_TO_UPDATE && !silent && !hasSecurityNote) {
            listOf(UpdateButton.START_UPDATE, UpdateButton.LATER)
        } else {
            emptyList()
        }
        val buttonItems = buttons.map { UpdateButtonItem(it, resolveString(it.text())) }
        val enabled = isEnabled()
        val appliance = state.appliances.items?.firstOrNull { it.id == applianceId }

        var title = resolveString(textResource("UpdateAvailable_Title"))
        var subtitle = ""
        var buttonText = if (noFeatures) "" else resolveString(textResource("Next_Button"))
        val applianceKind = appliance?.kind()
        // A postponed update starts out non-dismissible; the updating branch below makes the
        // dialog dismissible in all cases.
        var dismissible = !postponed
        var paragraphs: List<String> = emptyList()
        val needsPermission: Boolean
        val canPostpone: Boolean
        // The first branch covers the permission prompt before an update; the else branch covers
        // an update in progress, judged by the resolved status or the device state.
        if (!resolvedStatus.isUpdating() && (deviceState == null || !deviceState.isUpdating())) {
            if (resolvedStatus == UpdateStatus.READY_TO_UPDATE && !hasSecurityNote) {
                subtitle = resolveString(textResource("Update_PermissionNeeded_Body"))
                paragraphs = listOf(
                    resolveString(textResource("Update_PermissionNeeded_Body")),
                    resolveString(textResource("UpdateNow_BugImprovements"))
                )
                val project = appliance?.info()?.project
                // A project name containing "SUPEX" always counts as variable firmware; otherwise
                // the project family decides. Variable firmware disables postponing, and no
                // project allows postponing.
                val variableFirmware = if (project == null || !project.contains("SUPEX")) {
                    project != null && ProjectFamily.from(project).hasVariableFirmware()
                } else {
                    true
                }
                canPostpone = !variableFirmware
                needsPermission = true
            } else {
                needsPermission = false
                canPostpone = false
            }
        } else {
            title = resolveString(textResource("RVCStatus_FWUpgrade_Title"))
            val body = resolveString(textResource("FWUpgrade_Body_NoTime"))
            val project = appliance?.info()?.project
            if (project != null && (project.contains("SUPEX") || ProjectFamily.from(project).hasVariableFirmware())) {
                paragraphs = listOf(
                    resolveString(textResource("FWUpgrade_Variable_Body")),
                    if (resolvedStatus.isUpdating()) {
                        resolveString(textResource("Update_InProgress"))
                    } else {
                        resolveString(textResource("FWUpgrade_DisplayOff_Body"))
                    },
                    resolveString(textResource("FWUpgrade_PowerFailure_Body"))
                )
            } else {
                val defaultBody = "AspenStatus_FWUpgrade_body"
                paragraphs = if (applianceKind != null) {
                    if (applianceKind.isCare()) {
                        // The "MATRIX" project gets only the no-program text; other care
                        // appliances add the display paragraph.
                        if (appliance?.info()?.project == "MATRIX") {
                            textListOf("Provisioning_Firmware_Care_NoProgram")
                        } else {
                            listOf(
                                resolveString(textResource("Provisioning_Firmware_Care_NoProgram")),
                                resolveString(textResource("FWUpgrade_ApplianceDisplay"))
                            )
                        }
                    } else if (applianceKind.isRobot()) {
                        textListOf("RVCStatus_FWUpgrade_Body")
                    } else if (applianceKind.hasBlankDisplay()) {
                        listOf(
                            resolveString(textResource("FWUpgrade_Body")),
                            resolveString(textResource("Update_Blank"))
                        )
                    } else if (applianceKind.showsProgress()) {
                        listOf(
                            resolveString(textResource("FWUpgrade_Body")),
                            resolveString(textResource("Update_InProgress"))
                        )
                    } else {
                        textListOf(defaultBody)
                    }
                } else {
                    textListOf(defaultBody)
                }
            }
            // && binds before ||, so the learn-more text is used for auto-update when the dialog
            // was not already shown, or whenever there is a security note.
            if (autoUpdate && !alreadyShown || hasSecurityNote) {
                subtitle = resolveString(textResource("LearnMore_Button"))
            }
            dismissible = true
            // The order matters: buttonText takes the learn-more text (or an empty string) before
            // subtitle is replaced by the update body.
            buttonText = subtitle
            needsPermission = false
            canPostpone = false
            subtitle = body
        }

        // Content's third argument is always false here, and needsPermission and canPostpone are
        // definitely assigned on every path before this point.
        val dialog = UpdateDialog(
            title,
            dismissible,
            UpdateSubtitle(subtitle),
            UpdateContent(buttonText, paragraphs, false),
            UpdateOptions(featureItems, buttonItems, needsPermission, canPostpone)
        )
        // A missing device state is sent as UNKNOWN, while the resolved status, flags and original
        // pending updates go along unchanged for the reducer and later flows.
        collector.emit(
            UpdateDialogAction(
                enabled,
                applianceId,
                dialog,
                resolvedStatus,
                deviceState ?: DeviceUpdateState.UNKNOWN,
                hasSecurityNote,
                autoUpdate,
                postponed,
                pendingUpdates
            )
        )
    }

    /**
     * Routes by kind. Roles 1 and 3 cast the state to ProvisioningState and role 2 to
     * ApplianceListState, so passing any other state throws. Unknown actions give an empty flow in
     * roles 0 and 2, while roles 1 and 3 pass every action to their flow.
     */
    override fun handle(
        state: State,
        action: Action,
        dispatch: MutableSharedFlow<Action>,
        context: CoroutineContext
    ): Flow<Action> {
        return when (kind) {
            0 -> when (action) {
                is ApplianceRequestAction -> flow(ApplianceRequestFlow(action, this))
                is ApplianceClearAction -> flow(ApplianceClearFlow(this))
                is ApplianceObserveAction -> flow(ApplianceObserveFlow(this, dispatch))
                else -> emptyFlow()
            }
            // Tracking builds a flow for every action, not only for selected types.
            1 -> flow(TrackingFlow(this, state as ProvisioningState, action))
            2 -> {
                val applianceState = state as ApplianceListState
                when (action) {
                    is ApplianceOpenedAction -> flow(ApplianceOpenedFlow(action, this))
                    is MelroZaAction -> flow(MelroZaFlow(action, this, applianceState))
                    is PendingUpdatesAction -> flow(PendingUpdatesFlow(action, this, applianceState))
                    is ShowUpdateAction -> flow(ShowUpdateFlow(action, this, applianceState))
                    is UpdateStartAction -> flow(UpdateStartFlow(action, this, applianceState))
                    is UpdateCheckResultAction -> flow(UpdateCheckResultFlow(action, this))
                    is UpdateLaterAction -> flow(UpdateLaterFlow(action, this))
                    is UpdateRefreshAction -> flow(UpdateRefreshFlow(this, dispatch, action))
                    else -> emptyFlow()
                }
            }
            else -> flow(ProvisioningFlow(action, state as ProvisioningState, dispatch, this))
        }
    }

    /**
     * Reads services as a Lazy timer service; the Bluetooth handlers call it to cancel the
     * "bluetoothTimeoutId" timer.
     */
    fun getSettings(): TimerService = (services as Lazy<TimerService>).value

    /**
     * Reads extra as a lazily computed flag; showUpdateDialog passes it as the first value of the
     * dialog action.
     */
    fun isEnabled(): Boolean = (extra as Lazy<Boolean>).value

    /**
     * Sends an analytics event named prefix + name. For example, trackEvent("ScanStarted") sends
     * "Provisioning_ScanStarted". dispatchAll chooses between dispatching to all providers and a
     * plain sendEvent.
     */
    fun trackEvent(
        name: String,
        prefix: String = "Provisioning_",
        properties: Map<String, String>? = null,
        dispatchAll: Boolean = false
    ) {
        val deviceInfo = (services as Lazy<AppInfo>).value
        // When extra is null, as role 1 leaves it, the event reports "no user Id".
        val userId = extra as String?
        val propertiesMap = (properties?.filterValues { it.isNotEmpty() } ?: emptyMap()) +
                mapOf("build_number" to deviceInfo.buildNumber()) +
                mapOf("user_id" to (userId ?: "no user Id"))

        val eventSender = client as TrackingDispatcher
        if (dispatchAll) {
            val event = prefix + name
            eventSender.dispatch(
                AnalyticsEvent(4, event, propertiesMap),
                arrayOf(ProviderType.ALL),
                false
            )
        } else {
            val event = prefix + name
            eventSender.sendEvent(AnalyticsEvent(4, event, propertiesMap))
        }
    }

    // Static entries of the suspend handlers, as their Java resume frames (continuation2) call them.
    companion object {
        /**
         * Each static entry passes its arguments unchanged to the instance method on owner and
         * returns that method's result.
         */
        @JvmStatic suspend fun updateStatus(owner: ProvisioningRepository, collector: FlowCollector<Action>, applianceId: String, status: UpdateStatus, deviceState: DeviceUpdateState) = owner.handleUpdateStatus(collector, applianceId, status, deviceState)
        @JvmStatic suspend fun buildUpdateState(owner: ProvisioningRepository, collector: FlowCollector<Action>, pendingUpdates: PendingUpdates, applianceId: String, state: ApplianceListState, status: UpdateStatus?, deviceState: DeviceUpdateState?) = owner.showUpdateDialog(collector, pendingUpdates, applianceId, state, status, deviceState)
        /**
         * Suspends about 500 ms, like the method it forwards to.
         */
        @JvmStatic suspend fun runStepsWithDelay(owner: ProvisioningRepository, dispatch: MutableSharedFlow<Action>, action: OtaAction) = owner.dispatchWithRefresh(dispatch, action)
    }
}
