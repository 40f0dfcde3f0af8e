package app.setup2

import app.analytics3.IntentData
import app.analytics3.NiuConnectionData
import app.appliance.model2.ApplianceCategory
import app.connectivity.ConnectionType
import app.niu.NiuType
import app.scan.pnc.ConnectionState

// The setup steps that the analytics collector (app.analytics3.AnalyticsEventCollector) turns
// into analytics events and traces; each carries what its event reports.

object ProvisioningStart : SetupStep()
data class ApplianceSelection(val category: String, val model: String) : SetupStep()
object GoodToKnow : SetupStep()
object ScanBarcode : SetupStep()
object EnterProductId : SetupStep()
object ConnectingToAppliance : SetupStep()
object ConnectedToAppliance : SetupStep()
object ConnectionToApplianceFailed : SetupStep()
object WifiPasswordRequested : SetupStep()
object ApplianceDropped : SetupStep()
object ConnectionFailed : SetupStep()
object ShowErrorScreen : SetupStep()
object ConnectToApplianceManually : SetupStep()
/** The user restarts the router step. */
object SwitchRouter : SetupStep()
object WifiDetailsSaved : SetupStep()
object TargetNetworkDefined : SetupStep()
object SelectAnotherWifi : SetupStep()
object ManualTwoSteps : SetupStep()
object BarcodeValidated : SetupStep()

/** The barcode could not be validated: the validation's [result]. */
data class BarcodeValidationFailed(val result: BarcodeValidationError) : SetupStep()

/** A failed barcode validation's error code (a string as the cloud sends it). */
data class BarcodeValidationError(val errorCode: Any?)

/** A QR code was read: the appliance's [pnc] (null: not valid), its connection [state] and [category]. */
data class QrCodeValidation(
    val pnc: String?,
    val state: ConnectionState,
    val category: ApplianceCategory? = null,
) : SetupStep()

data class UpdateProviderStarted(val niuType: NiuType, val connectivity: ConnectionType) : SetupStep()
data class UpdateProviderSuccess(val niuType: NiuType, val connectivity: ConnectionType) : SetupStep()
data class UpdateProviderError(
    val niuType: NiuType,
    val connectivity: ConnectionType,
    val updateProviderError: String,
) : SetupStep()

/** The connection to the appliance ended after [connectionDuration] ms. */
data class ConnectionEnded(val niuType: NiuType, val connectionDuration: Long) : SetupStep()

/** The connection failed with [error]. */
data class ConnectionError(val error: SetupConnectionError) : SetupStep()

/** A setup connection error: its [errorCode] and text. */
data class SetupConnectionError(val errorCode: String, private val text: String) {
    fun message(): String = text
}

data class HighIntentStart(val data: IntentData) : SetupStep()
data class HighIntentCompleted(val data: IntentData) : SetupStep()
data class HighIntentAborted(val data: IntentData) : SetupStep()
data class HighIntentError(val data: IntentData) : SetupStep()
data class NiuStart(val data: NiuConnectionData) : SetupStep()
data class NiuOnboarded(val data: NiuConnectionData) : SetupStep()
data class NiuOnboardingFailure(val data: NiuConnectionData) : SetupStep()
data class NiuEnrolled(val data: NiuConnectionData) : SetupStep()
data class NiuEnrolmentFailure(val data: NiuConnectionData) : SetupStep()
data class NiuReadyToUse(val data: NiuConnectionData) : SetupStep()
data class NiuReadyToUseFailure(val data: NiuConnectionData) : SetupStep()
data class NiuReadyToUseAborted(val data: NiuConnectionData) : SetupStep()
data class UserHighIntentStart(val data: IntentData) : SetupStep()
data class UserApplianceConnected(val data: IntentData) : SetupStep()
data class UserApplianceReadyToUse(val data: IntentData) : SetupStep()
object AppStartup : SetupStep()

/** The terms' acceptance state changed to [status] (with its [detail]). */
data class TermsUpdate(
    val status: app.analytics3.ConnectivityChange,
    val terms: app.analytics3.TermsStatus,
    val detail: String? = null,
) : SetupStep()

/** An appliance event of [type] for the appliance [pnc]. */
data class ApplianceEvent(val type: ApplianceEventType, val pnc: String) : SetupStep()

/** The kind of an appliance event: its event name (README placeholder: the name as given). */
data class ApplianceEventType(val name: String) {
    fun toEventName(): String = name
}

data class OtaAfterRegistrationStarted(val pnc: String) : SetupStep()
data class OtaAfterRegistrationDuration(val pnc: String, val duration: Long) : SetupStep()
data class OtaAfterRegistrationError(val pnc: String) : SetupStep()
data class ConnectedToWifiAp(val method: String) : SetupStep()
data class DropProvisioning(val data: IntentData, val extras: Map<String, String>? = null) : SetupStep()
data class SaveAppliance(val data: IntentData, val isDefaultName: Boolean) : SetupStep()
object OtaPermissionAccepted : SetupStep()
object OtaPermissionDenied : SetupStep()
data class FallbackStarted(val niuType: String) : SetupStep()
data class FallbackSuccess(val niuType: String) : SetupStep()
data class StartHotspotFlow(val appliance: IntentData, val oldFirmware: String) : SetupStep()
data class ConnectedViaHotspot(
    val appliance: IntentData,
    val connection: NiuConnectionData,
    val newFirmware: String,
) : SetupStep()
data class HotspotFlowCompleted(val appliance: IntentData, val connection: NiuConnectionData) : SetupStep()

/** Bluetooth pairing with the [appliance] failed on the phone's [blePlatform]. */
data class BluetoothPairingFailed(val appliance: PairingAppliance, val blePlatform: String) : SetupStep()

/** The appliance being paired: its model. */
data class PairingAppliance(private val modelName: String) {
    fun model(): String = modelName
}

object StartRouterScanner : SetupStep()

/** The router's password was scanned, with its validation result. */
data class RouterPassScanned(val routerPassScanValidationResult: RouterPassScanResult) : SetupStep()

/** Whether a scanned router password was valid. */
enum class RouterPassScanResult {
    VALID,
    INVALID,
}

data class ReadCacheCrashed(val errorMessage: String) : SetupStep()
data class EnrollmentResult(
    val registrationSuccess: Boolean,
    val applianceId: String,
    val detailedErrorMessage: String? = null,
) : SetupStep()
