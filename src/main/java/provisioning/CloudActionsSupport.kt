package provisioning

import app.codec.CloudId
import app.config6.AppConfig
import app.connectivity2.StorageMode
import app.errors2.ECPAndOCPConnectStatusCode
import app.errors2.ECPAndOCPOnboardingStatusCode
import app.errors2.ErrorInfo
import app.niu.InvalidNIURequest
import app.niu.JSONSerializationFailed
import app.niu.MissingRequiredData
import app.niu.NIUResponseAPIError
import app.niu.NIUResponseError
import app.niu.OcpResponse
import app.provisioning.model.ProvisioningAppliance
import app.setup2.OcpNiuRequestEvent
import app.setup2.SetupState
import app.wellbeing.reducer.Action2
import provisioning.ecp.CloudConnection
import provisioning.ecp.ConnectivityNode

/*
 * The setup state, the app configuration and the appliance's replies as the cloud actions
 * (CloudActions) read them.
 */

/** The user's cloud settings, kept in the persistent cache of the app configuration. */
class ProvisioningCloudSettings(private val config: AppConfig) {
    /** The region the user chose (its name); empty while none is chosen. */
    fun selectedUserRegion(): String =
        config.cacheManager.getCached<String>(StorageMode.Persistent, "selectedUserRegion").orEmpty()

    /** The cloud the app works against; production unless another is stored. */
    val cloudId: CloudId
        get() = config.cacheManager.getCached<String>(StorageMode.Persistent, "cloudId")
            ?.let { stored -> CloudId.entries.firstOrNull { it.name == stored } }
            ?: CloudId.Production
}

val AppConfig.settings: ProvisioningCloudSettings get() = ProvisioningCloudSettings(this)

/** The AllJoyn discovery result of an appliance: its device id, bus name and session port. */
class AllJoynDiscovery(val deviceId: String?, val busName: String, val sessionPort: Short)

/** The appliance being set up and how the app reaches it. */
class SetupConnection(val appliance: ProvisioningAppliance?)

/** The setup's data on the appliance: the connection to it and its id, where known. */
class SetupApplianceData(val connection: SetupConnection, val applianceId: String?)

/** The client side of the setup: [userAgent] is the id the provisioning calls are addressed to. */
class SetupClient(val userAgent: String)

val SetupState.applianceData: SetupApplianceData
    get() = SetupApplianceData(
        SetupConnection(appliances.current.appliance),
        applianceState.applianceId.ifEmpty { null },
    )

val SetupState.client: SetupClient get() = SetupClient(applianceState.applianceId)

/** The setup state keeps no AllJoyn discovery result, so none is known. */
val ProvisioningAppliance.discovery: AllJoynDiscovery? get() = null

/** What the appliance answered, as logged. */
val OcpResponse.payload: String get() = toLogString()
val NIUResponseAPIError.apiError: String get() = getErrorMessage()
val JSONSerializationFailed.reason: String get() = getErrorMessage()
val InvalidNIURequest.reason: String get() = getErrorMessage()
val MissingRequiredData.missingData: String get() = requiredData
fun NIUResponseError.errorCode(): String = getErrorMessage()

/** The transaction of the call: the details the request was logged with. */
val OcpNiuRequestEvent.transactionId: String? get() = requestData

/** Whether a restarted appliance search resets the network type: it keeps it. */
val OcpNiuRequestEvent.request: Boolean get() = false

/** The action that reports this error to the setup flow. */
fun ErrorInfo.toAction(): Action2 = toResult()

/** The status of the appliance's cloud enrollment. */
val CloudConnection.error: ECPAndOCPConnectStatusCode? get() = ecpConnectStatusCode

/** Whether the appliance's cloud enrollment is done: it is connected. */
fun CloudConnection.isCompleted(): Boolean = ecpConnectStatusCode == ECPAndOCPConnectStatusCode.CONNECTED

/** The status of the appliance's onboarding. */
val ConnectivityNode.error: ECPAndOCPOnboardingStatusCode? get() = ecpOnboardingStatusCode

/** Whether the appliance's onboarding still runs. */
fun ConnectivityNode.isActive(): Boolean = ecpOnboardingStatusCode == ECPAndOCPOnboardingStatusCode.RUNNING

/** The error the enrollment status reports; null when it is no failure. */
fun ECPAndOCPConnectStatusCode.toError(): ErrorInfo? = toErrorInfo()

/** The error the onboarding status reports; null when it is no failure. */
fun ECPAndOCPOnboardingStatusCode.toError(): ErrorInfo? = toErrorInfo()
