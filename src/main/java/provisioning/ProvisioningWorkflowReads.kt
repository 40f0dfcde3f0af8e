package provisioning

import app.appliance.ApplianceGeneration
import app.appliance.model.ApplianceType
import app.appliance.model2.NetworkType
import app.appliance.model2.ScreenFlowState
import app.board.BoardType
import app.cloud.model.MigratedAppliance
import app.cloud.model.MigrationType
import app.model4.ProvisioningAppliances2
import app.ocp.OcpNiuEventType
import app.screens2.Appliance
import app.screens2.ApplianceIdentity
import app.screens2.BleDevice
import app.screens2.CallRecord
import app.screens2.CallData
import app.screens2.ConnectivityType
import app.screens2.Peripheral
import app.setup2.ApplianceState
import kotlinx.datetime.LocalDateTime
import provisioning.ecp.CloudType
import setupstatus.ProvisioningType

/*
 * The setup state as ProvisioningWorkflow (another version of the setup flow)
 * reads it. The start's ApplianceState and ScreenFlowState hold none of these run values, so each
 * read gives the value of a setup run that has not started them: no migration, no retries, no
 * pending error (placeholders).
 */

/** Whether this setup run migrates an appliance to the new cloud. */
val ScreenFlowState.isMigration: Boolean get() = false

/** Whether a migration was asked for in this setup run. */
val ScreenFlowState.migrationRequested: Boolean get() = false

/** Where the migration of this run stands (none yet). */
val ScreenFlowState.migrationState: Any? get() = null

/** The connectivity generation of the appliance being set up (the first entry, NIU_GEN2). */
val ScreenFlowState.generation: ApplianceGeneration get() = ApplianceGeneration.NIU_GEN2

/** The provisioning protocol of this run (the first entry). */
val ScreenFlowState.provisioningType: ProvisioningType get() = ProvisioningType.entries.first()

/** The network the appliance is set up on. */
val ScreenFlowState.networkType: NetworkType get() = NetworkType.NONE

/** The cloud region the setup talks to (the first entry). */
val ScreenFlowState.cloudRegion: CloudType get() = CloudType.entries.first()

/** Whether the setup's timeout timer runs. */
val ScreenFlowState.isTimerStarted: Boolean get() = false

/** Whether the session handles state changes of the appliance (rather than the saved-network path). */
val ScreenFlowState.stateChangeEnabled: Boolean get() = false

/** The network flags the appliance reported (first: on the home network, second: needs new credentials); none yet. */
val ScreenFlowState.networkFlags: Pair<Boolean?, Boolean?>? get() = null

/** How often the phone reconnected to the appliance's access point. */
val ScreenFlowState.apReconnectCount: Int get() = 0

/** How often the ECP connect was retried. */
val ScreenFlowState.ecpRetryCount: Int get() = 0

/** How often the phone tried to reconnect to the appliance AP (1.0 provisioning). */
val ScreenFlowState.reconnectAttempts: Int get() = 0

/** How often the fallback AP configuration was tried (2.0 provisioning). */
val ScreenFlowState.fallbackAttempts: Int get() = 0

/** How often the connect request was retried (2.0 provisioning). */
val ScreenFlowState.connectAttempts: Int get() = 0

/** The error that waits to be shown, if any. */
val ScreenFlowState.pendingError: PendingSetupError? get() = null

/** What the cloud supports for this run. */
val ScreenFlowState.cloudSupport: CloudSupport get() = CloudSupport()

/** An error that waits to be shown, and whether it was handled already. */
data class PendingSetupError(val error: Any?, val isHandled: Boolean = false)

/** Whether cloud support is on, and the generations it covers. */
data class CloudSupport(
    val isEnabled: Boolean = false,
    val generations: Set<ApplianceGeneration> = emptySet(),
) {
    fun supports(generation: ApplianceGeneration): Boolean = isEnabled && generation in generations
}

/** The generation's name as the scan and cellular events carry it. */
fun ApplianceGeneration.typeName(): String = name

/** How far onboarding has come: how often it started and when (epoch seconds). */
data class OnboardingProgress(val attemptCount: Int = 0, val startEpochSecond: Long = 0L)

/** The onboarding of this setup run (not started). */
val ApplianceState.onboarding: OnboardingProgress get() = OnboardingProgress()

/** The home network the appliance is to join, as stored for the setup. */
data class HomeNetwork(val ssid: String? = null, val password: String? = null)

/** The Wi-Fi setup of this run: the home network chosen (its name from the selected network). */
data class WifiSetup(val homeNetwork: HomeNetwork = HomeNetwork())

val ApplianceState.wifiSetup: WifiSetup
    get() = WifiSetup(HomeNetwork(ssid = wifi.selectedNetwork?.ssid))

/** The appliance being set up in the shape of the connection helpers (ProvisioningAppliances2). */
val ApplianceState.connection: ProvisioningAppliances2
    get() {
        val current = appliances.current.appliance ?: return ProvisioningAppliances2()
        val appliance = Appliance(
            identifier = current.info?.identifier() ?: "",
            displayName = current.name,
            details = current.details,
            connectionState = null,
            connectivityType = if (current.isBle) ConnectivityType.BLE else ConnectivityType.WIFI,
            mode = null,
        )
        return ProvisioningAppliances2(ProvisioningAppliances2.Collections(current = appliance))
    }

/** The appliance of the connection and its Bluetooth device, where there is one. */
data class ConnectionDetails(val appliance: Appliance?, val bleDevice: BleDevice?)

val ProvisioningAppliances2.details: ConnectionDetails
    get() = ConnectionDetails(collections.current, collections.bleAppliance)

/** The peripheral's MAC address: the peripheral record holds none. */
val Peripheral.macAddress: String? get() = null

/** The appliance's MAC address: the provisioning record holds none. */
val Appliance.macAddress: String? get() = null

/** The link the appliance is set up over. */
val Appliance.connectionType: ConnectivityType get() = connectivityType

/** When the appliance last reported its status (epoch seconds); not recorded. */
val Appliance.statusTimestamp: Long? get() = null

/** The outcome of the appliance's provisioning: SUCCESS once its get-info call answered. */
val Appliance.provisioningResult: OcpNiuEventType?
    get() = callData?.find(app.ocp.CallType.ECP_NIU_GET_INFO)?.response?.status

/** The provisioning calls made to the appliance. */
val Appliance.responses: CallData? get() = callData

/** The body of a call's answer. */
val CallRecord.body: Any? get() = response

/** The appliance's product, named by its display name. */
data class ApplianceProduct(private val model: String?) {
    fun modelName(): String? = model
}

val Appliance.product: ApplianceProduct get() = ApplianceProduct(displayName)

fun ApplianceIdentity.identifier(): String = applianceId

fun ApplianceIdentity.name(): String = customName ?: applianceName

fun ApplianceIdentity.applianceType(): ApplianceType = ApplianceType.from(null)

/** The migrated appliance in the shape the workflow builds it (device id, generation, time). */
fun MigratedAppliance(
    deviceId: String,
    name: String,
    applianceType: ApplianceType,
    migrationState: Any?,
    provisioningType: ApplianceGeneration,
    migrationType: MigrationType,
    macAddress: String?,
    connectionType: Any?,
    timestamp: LocalDateTime,
): MigratedAppliance = MigratedAppliance(
    identifier = deviceId,
    name = name,
    applianceType = applianceType,
    applianceModelType = null,
    boardType = BoardType.NOT_DEFINED,
    migrationType = migrationType,
    applianceApName = null,
    provisioningConnectivityType = null,
    startTime = timestamp,
)

/** Starts watching the appliance, under the name the workflow gives its id. */
fun app.connectivity.ApplianceWatcher.startWatching(deviceId: String) = startWatching(applianceId = deviceId)

/** The cloud zone this app talks to over ECP (the endpoint CloudActions selects for the user's region). */
val app.config6.AppConfig.oneAppCloud: String
    get() = CloudActions.selectCloudZone(isActionLoading = false, isNetworkChange = false)

/** The response's status as text for the enrolment error (no text field is given: the response as written). */
fun ecp.EcpResponseWithState.statusDescription(): String = toString()

/** A connect reply's onboarding error code (read from its ERROR_CODE field). */
val provisioning.ecp.ECPConnectResponse.error: app.errors2.ECPAndOCPOnboardingStatusCode?
    get() = onboardingStatus

/** The retry of the connect request in the shape the workflow sends it ([getStatus]: whether the retry is a 1.0 status read). */
fun RetryConnect(getStatus: Boolean): app.setup2.RetryConnect = app.setup2.RetryConnect(getStatus)

/** Whether the setup run has made no retries yet. */
fun app.screens2.RobotSetupChecks.hasZeroCount(state: ApplianceState): Boolean = state.flags.retryCount == 0
