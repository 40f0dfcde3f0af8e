package app.analytics3

import android.content.Context
import android.provider.Settings
import app.appliance23.ApplianceModel2
import app.connectivity2.TraceDispatcher
import app.provisioning3.ProvisioningRepository
import app.setup2.ApplianceFlag
import app.setup2.ConnectionViaProvisioningStatus
import app.setup2.MigrationAnalytics
import app.setup2.MissingUAR
import app.setup2.NIUConnectionData
import app.setup2.NIUConnectionStep
import app.viewmodel2.FlowViewModel
import app.common.cmd
import kotlinx.coroutines.flow.FlowCollector
import org.koin.core.context.GlobalContext

// What AnalyticsEventCollector reads from the analytics middleware (ProvisioningRepository, role 1,
// whose client is the TrackingDispatcher) and from the setup steps, under the names it uses.

/** The user the events are sent for: role 1 keeps it in the repository's extra slot (trackEvent reads it there). */
var ProvisioningRepository.userId: String?
    get() = extra as String?
    set(value) {
        extra = value
    }

/** The trace dispatcher (role 1's lazy appInfo). */
@Suppress("UNCHECKED_CAST")
val ProvisioningRepository.traces: TraceDispatcher
    get() = (appInfo as Lazy<TraceDispatcher>).value

/**
 * Sends the event "Provisioning_" + [name] with its [properties]; [overrideOptOut] sends it to
 * every provider (trackEvent's dispatchAll).
 */
fun ProvisioningRepository.track(name: String, properties: Map<String, String>? = null, overrideOptOut: Boolean = false) =
    trackEvent(name, properties = properties, dispatchAll = overrideOptOut)

/** The app's store, whose state gives the signed-in user. */
val ProvisioningRepository.updateSource: Lazy<FlowViewModel>
    get() = lazyOf(GlobalContext.get().get<FlowViewModel>())

/** The phone's identity. */
val ProvisioningRepository.deviceInfo: Lazy<DeviceIdentity>
    get() = lazy { DeviceIdentity.current() }

/** The phone's [deviceId] (its Android id; null when it can not be read). */
data class DeviceIdentity(val deviceId: String?) {
    companion object {
        fun current(): DeviceIdentity {
            val context = GlobalContext.get().getOrNull<Context>()
            val id = context?.let { Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID) }
            return DeviceIdentity(id)
        }
    }
}

/** The outcome of a terms update: success or failure. */
enum class ConnectivityChange {
    SUCCESS,
    FAILURE,
}

/** The state of the user's terms acceptance: whether it succeeded, else its status and detail. */
data class TermsStatus(val success: Boolean = false, val status: String? = null, val detail: String? = null) {
    fun withSuccess(): TermsStatus = copy(success = true, status = null, detail = null)
    fun withStatus(status: String, detail: String?): TermsStatus = copy(success = false, status = status, detail = detail)
}

/** Hands the terms update's result on to the flow. */
object TermsResponse {
    suspend fun emitSuccess(collector: FlowCollector<Any?>, terms: TermsStatus) = collector.emit(terms)
    suspend fun emitFailure(collector: FlowCollector<Any?>, terms: TermsStatus) = collector.emit(terms)
}

// The NIU connection data as the NIU events report it: the identity map (model and PNC), the
// analytics map (identity, NIU type, appliance and firmware) and the start map (analytics map and
// connectivity type). Keys follow IntentData's and the fields' names (README placeholder).
fun NiuConnectionData.toIdentityMap(): Map<String, String> = mapOf(
    "APPLIANCE_MODEL" to applianceModel,
    "APPLIANCE_PNC" to pncId,
)

fun NiuConnectionData.toAnalyticsMap(): Map<String, String> = toIdentityMap() + mapOf(
    "niu_type" to niuType,
    "appliance_id" to applianceId,
    "firmware_version" to firmwareVersion,
)

fun NiuConnectionData.toNiuStartMap(): Map<String, String> = toAnalyticsMap() + mapOf(
    "provisioning_connectivity_type" to provisioningConnectivityType,
)

// Fields of the setup steps under the names the collector reads.
val NIUConnectionStep.connectionStepCount: Int get() = step
val NIUConnectionStep.connectionStepDescription: String get() = stepDescription
val NIUConnectionStep.connectionDice: Long get() = duration
val NIUConnectionData.connectivityType: String get() = connectionType
val ConnectionViaProvisioningStatus.connectionSuccess: Boolean get() = success
val MissingUAR.firmwareVersion: String? get() = firmware
val MissingUAR.model: String get() = applianceModel
val MigrationAnalytics.migrationEvent: ApplianceFlag get() = migrationActionType
val MigrationAnalytics.applianceModel: ApplianceModel2? get() = modelType

/** The migration outcome's event name: the entry's name (README placeholder). */
fun ApplianceFlag.message(): String = name

/** The model's name: the entry's name. */
fun ApplianceModel2.modelName(): String = name

/** The signed-in user of the setup: the setup state keeps none, so the app store's state gives it. */
val app.setup2.ApplianceState.userId: String?
    get() = GlobalContext.get().getOrNull<FlowViewModel>()?.cmd()?.settings?.userId
