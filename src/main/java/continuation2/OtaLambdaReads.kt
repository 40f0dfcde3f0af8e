package continuation2

import app.alerts.ReportComponent
import app.appliance.model.Appliance
import app.appliance.state.ApplianceList
import app.appliance.state.ApplianceListSettings
import app.auth2.AuthRepository
import app.care.debugmenu.AppState
import app.care.debugmenu.OtaStateView
import app.ota.OtaInfoFetcher
import app.provisioning3.ProvisioningRepository
import app.wellbeing.reducer.Action2
import appliance.oven.FirmwareUpdateState
import componentvalue.OptionKey
import kotlinx.coroutines.flow.FlowCollector
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import ota.ApplianceOtaInfo
import ota.PendingUpdates
import otastatus.OtaState
import otastatus.UmOtaStatus
import app.api.ApiResponse
import app.appliance.state.ApplianceListState as UpdateListState
import app.websocket.ApplianceListState

// What the update lambdas of this package read from the update middleware (ProvisioningRepository,
// role 2) and the app state, and the actions they take and send.

/**
 * The update information client of the middleware (its lazy role-2 appInfo), asked with the
 * signed-in user's session.
 */
class OtaApi(private val fetcher: OtaInfoFetcher) : KoinComponent {
    suspend fun fetchOtaInfo(applianceId: String, currentVersion: String?): ApiResponse<ApplianceOtaInfo> =
        fetcher.fetchOtaInfo(get<AuthRepository>().getAccessToken(), applianceId, currentVersion)
}

@Suppress("UNCHECKED_CAST")
val ProvisioningRepository.otaApi: OtaApi
    get() = OtaApi((appInfo as Lazy<OtaInfoFetcher>).value)

/** Reports the update status of [applianceId] (the middleware's handleUpdateStatus). */
suspend fun ProvisioningRepository.updateStatus(
    flow: FlowCollector<Any?>,
    applianceId: String,
    otaState: OtaState,
    umOtaStatus: UmOtaStatus,
) = handleUpdateStatus(flow, applianceId, otaState, umOtaStatus)

/** Works out the update dialog of [applianceId] for its [pendingUpdates] (the middleware's showUpdateDialog). */
suspend fun ProvisioningRepository.handlePendingUpdates(
    flow: FlowCollector<Any?>,
    pendingUpdates: PendingUpdates,
    applianceId: String,
    appState: AppState,
    otaState: OtaState?,
    umOtaStatus: UmOtaStatus?,
) = showUpdateDialog(
    flow,
    pendingUpdates,
    applianceId,
    UpdateListState(ApplianceList(appState.applianceListState.appliances), ApplianceListSettings(appState.settings.isAutoUpdateEnabled)),
    otaState,
    umOtaStatus,
)

/** The appliances of the app state. */
val AppState.commandSource: ApplianceListState get() = applianceListState

/** The appliances' firmware update states. */
val AppState.otaInfo: OtaStateView get() = otaState

/**
 * The update settings of the app state. No state holds them: checks are on and updates are not
 * automatic (README placeholder).
 */
val AppState.settings: OtaSettings get() = OtaSettings()

/** Whether update checks are off and whether updates install by themselves. */
data class OtaSettings(val isOtaCheckDisabled: Boolean = false, val isAutoUpdateEnabled: Boolean = false)

/** The appliance's id. */
fun Appliance.getId(): String = id

/** An oven's own update state: idle while its firmware state is idle, else unknown. */
fun appliance.oven.Appliance.getStatus(): UmOtaStatus =
    if (otaState == FirmwareUpdateState.IDLE) UmOtaStatus.IDLE else UmOtaStatus.UNKNOWN

/** The appliance's own update state has no updating entry: never in progress. */
fun UmOtaStatus.isInProgress(): Boolean = false

/** The name the option's component has in the appliance's report: its key. */
fun OptionKey.DTSDUIType(): String = key

/** The component's reported value. */
val ReportComponent.value: Any? get() = payload

/** Check [applianceId] for firmware updates, in its current [otaState] and [umOtaStatus]. */
data class OtaUpdateCheckRequested(
    val applianceId: String,
    val otaState: OtaState? = null,
    val umOtaStatus: UmOtaStatus? = null,
) : Action2

/** Whether [applianceId] has firmware updates. */
data class OtaUpdatesAvailable(val applianceId: String, val available: Boolean) : Action2

/** The update check was skipped: checks are off. */
object OtaCheckSkipped : Action2

/** The appliances' reported update states by appliance id: the cloud's [otaStates] and the appliances' own [umOtaStatuses]. */
data class TermsResponse(
    val otaStates: Map<String, OtaStatusEntry>? = null,
    val umOtaStatuses: Map<String, OtaStatusEntry>? = null,
) : Action2

/** One reported update status (its wire value). */
data class OtaStatusEntry(val status: String?)
