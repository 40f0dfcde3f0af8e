package app.screens2

import app.appliance.item.ApplianceItem
import app.appliance.protocol.ApplianceProtocol
import app.niu.OcpResponse
import app.niu.ProvisioningRequest
import app.ocp.CallType
import app.support.Suspendable
import bluetooth.BluetoothConnectionState

// The appliance being provisioned as the selected-appliance helpers (ApplianceStateKt) see it.

/** The outcome of a command: [app.support.ProbeResultSuccess] or [app.support.FailureOutcome]. */
@Suppress("unused")
typealias AppResult<T> = Suspendable

/** A stored appliance of the setup (unregistered, failed to connect ...). */
typealias Observer = ApplianceItem

/** The identifier of a stored appliance. */
fun Observer.getIdentifier(): String = identifier()

/** How far the link to the appliance being provisioned has come. */
enum class ConnectionState {
    UNKNOWN,
    DISCOVERED,
    CONNECTED,
}

/** The link the appliance is provisioned over. */
enum class ConnectivityType {
    UNKNOWN,
    BLE,
    WIFI,
}

/** The mode the appliance is provisioned in. */
enum class ApplianceMode {
    NONE,
}

/** What the appliance being provisioned can do. */
data class ApplianceCapabilities(val capabilities: List<String>)

/** The identity a found appliance advertises: its id and model name, and the name the user gave it. */
data class ApplianceIdentity(
    val applianceId: String,
    val applianceName: String,
    val customName: String? = null,
    /** What the appliance reports of itself, where known. */
    val info: ApplianceIdentityInfo? = null,
)

/** What an appliance reports of itself: its [serialNumber], where known. */
data class ApplianceIdentityInfo(val serialNumber: String? = null)

/** The details the cloud gives of an appliance being provisioned, with the name the user gave it. */
data class DeltaApplianceDetails(
    val applianceId: String,
    val customName: String? = null,
    /** The model name and variant the appliance was given (app.common.effect.NavigationAction kind 1). */
    val modelName: String? = null,
    val variant: String? = null,
)

/** The cloud session of an appliance being provisioned. */
data class ApplianceSession(
    val applianceId: String,
    /** The key the cloud gave the appliance's session, once it gave one. */
    val cloudKey: String? = null,
)

/** What an appliance found over Bluetooth advertises: its id and model name, when it gives them. */
data class ScanData(val applianceId: String?, val applianceName: String?)

/** The Bluetooth peripheral of a found appliance. */
data class Peripheral(val name: String?)

/** An appliance found over Bluetooth, with the state of its link. */
data class BleDevice(
    val identifier: String,
    val scanData: ScanData,
    val peripheral: Peripheral,
    val state: BluetoothConnectionState,
    val features: List<String> = emptyList(),
)

/** The appliance's link to the NIU module, by its connection id. */
data class NiuInfo(private val id: String?) {
    fun connectionId(): String? = id
}

/** One provisioning call of the appliance: what was sent and what came back. */
data class CallRecord(val request: ProvisioningRequest? = null, val response: OcpResponse? = null)

/** The provisioning calls of the appliance, by their type. */
data class CallData(val calls: Map<CallType, CallRecord> = emptyMap()) {
    fun find(callType: CallType): CallRecord? = calls[callType]
}

/** The appliance being provisioned: its identity, link and the provisioning calls made to it. */
data class Appliance(
    val identifier: String,
    val displayName: String?,
    val details: Any?,
    val connectionState: ConnectionState?,
    val connectivityType: ConnectivityType,
    val mode: ApplianceMode?,
    val capabilities: ApplianceCapabilities = ApplianceCapabilities(emptyList()),
    val features: List<String>? = null,
    val cloud: ApplianceProtocol? = null,
    val niuInfo: NiuInfo? = null,
    val callData: CallData? = null,
) {
    /** This appliance with [request] stored for [callType]. */
    fun withCallRequest(callType: CallType, request: ProvisioningRequest): Appliance {
        val calls = callData?.calls.orEmpty()
        return copy(callData = CallData(calls + (callType to (calls[callType] ?: CallRecord()).copy(request = request))))
    }

    /** This appliance with [response] stored for [callType]. */
    fun withCallResponse(callType: CallType, response: OcpResponse): Appliance {
        val calls = callData?.calls.orEmpty()
        return copy(callData = CallData(calls + (callType to (calls[callType] ?: CallRecord()).copy(response = response))))
    }
}

/** Whether the command call succeeded (the name the command helpers read it by). */
val app.api.ApiResponseEmpty.isSuccessful: Boolean get() = success

/** A copy of the stored error entry that shows it as loading again while it is refreshed. */
fun app.cloud.model.ConnectionErrorAppliance.copy(isRefreshing: Boolean) = copy(isLoading = isRefreshing)

/** A copy of the stored unregistered entry that shows it as loading again while it is refreshed. */
fun app.cloud.model.UnregisteredAppliance.copy(isRefreshing: Boolean) = copy(isLoading = isRefreshing)
