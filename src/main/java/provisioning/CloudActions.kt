/*
 * Apart from lazily resolved dependencies, this object keeps no state. Its helpers read setup
 * state and do one of three things: build OCP requests, map NIU results to typed errors, or emit
 * action sequences into a flow collector. The error path runs from runAction to processAction to
 * ErrorHandler.handleError. buildIdentityResult relies on selectCloudZone for its endpoint id.
 * When discovery data or the appliance id is absent, the request builders return an error result
 * in place of a request, so callers of OcpCommand must handle both outcomes.
 */
package provisioning

import app.provisioning.alljoyn.AJDiscoverRequest
import app.provisioning.alljoyn.AJWifiScanRequest
import app.ocp.CallType
import app.board.BoardType as NetworkState
import app.setup2.SearchForAppliance
import cloud.EcpEndpoint
import cloud.EcpRegion
import app.error2.OcpErrorCategory.INSTANCE as Logger2
import cloud.ProvisioningErrors
import commands.OcpCommand
import config.CloudZone
import ecp.ApplianceIdentity
import ecp.CloudIdentity
import ecp.ProvisioningStatusRequest
import effects.traceEffect
import errorhandling.ErrorHandler
import app.errors2.BleDisconnectedError as ApplianceDisconnect
import errors.ApplianceRemoval
import app.errors2.AuthorizationFailedError
import errors.CloudActionsHolder
import app.errors2.DhcpFailedOrUnauthorizedError
import app.errors2.ErrorInfo
import errors.InvalidRequestError
import errors.NiuApiError
import errors.NiuError
import errors.SerializationError2 as SerializationError
import app.errors2.UnauthorizedError
import errors.WifiServiceError
import extensions.getApplianceId
import extensions.getApplianceIdentity
import extensions.isBleConnection
import extensions.isWifiConnection
import kotlinx.coroutines.flow.FlowCollector
import app.cloud.model.MigratedAppliance
import app.niu.AuthorizationFailed
import app.niu.InvalidNIURequest
import app.niu.JSONSerializationFailed
import app.niu.MissingRequiredData
import app.niu.NIUResponseAPIError
import app.niu.NIUResponseError
import app.niu.OcpResponse
import app.niu.WifiServiceFailed
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.config6.AppConfig
import platform.ConnectionInfo
import app.codec.CloudId
import app.codec.Region
import app.appliance29.OcpRequest
import app.setup2.SetupState as ApplianceState2
import app.setup2.DurationSpec
import setup.ErrorHandled
import app.setup2.OcpNiuRequestEvent
import app.setup2.ReconnectToApplianceAP
import setup.SetScanning
import app.setup2.UpdateTimerStartedState
import app.setup2.WaitingForNetwork
import app.wellbeing.reducer.Action2
import wifi.state.ListenToDisconnect

/**
 * Helpers for the cloud side of provisioning: cloud zone selection, NIU/AllJoyn request building,
 * mapping of NIU results to errors and the action sequences emitted during setup.
 */
object CloudActions : KoinComponent {

  /**
   * Picks an endpoint id from the user's selected region and the configured cloud id. When
   * isActionLoading is true, the cloud id chooses staging, production or dev, and the region
   * chooses EU, US or AP, with AU and CN sharing AP. Otherwise the region decides, and the cloud
   * id only switches EU to its second endpoint. For example, production with US and loading gives
   * OCP_PROD_US_01.
   */
  fun selectCloudZone(isActionLoading: Boolean, isNetworkChange: Boolean): String {
    // The region setting is read again on every call, so a changed selection applies to the next
    // zone lookup.
    val region = Region.findByName(appConfig.settings.selectedUserRegion())
    val cloudId = appConfig.settings.cloudId
    return when {
      isActionLoading -> when (cloudId) {
        CloudId.TestRegression -> when (region) {
          Region.EU -> EcpEndpoint.idOf(EcpEndpoint.OCP_STAGING_EU_01)
          Region.US -> EcpEndpoint.idOf(EcpEndpoint.OCP_STAGING_US_01)
          Region.AP, Region.AU, Region.CN -> EcpEndpoint.idOf(EcpEndpoint.OCP_STAGING_AP_01)
        }

        CloudId.Production -> when (region) {
          Region.EU -> EcpEndpoint.idOf(EcpEndpoint.OCP_PROD_EU_01)
          Region.US -> EcpEndpoint.idOf(EcpEndpoint.OCP_PROD_US_01)
          Region.AP, Region.AU, Region.CN -> EcpEndpoint.idOf(EcpEndpoint.OCP_PROD_AP_01)
        }

        // The dev backend ignores the region and always uses the EU dev endpoint.
        CloudId.BackendDevs -> EcpEndpoint.idOf(EcpEndpoint.OCP_DEV_EU_01)
      }

      else -> when (region) {
        Region.EU -> EcpEndpoint.idOf(
          if (cloudId == CloudId.BackendDevs) EcpEndpoint.AWS_EU_02 else EcpEndpoint.AWS_EU_01,
        )

        Region.US -> {
          when {
            // isNetworkChange matters only here: true gives IBM_LA_01 and false gives AWS_LA_01.
            // The other regions and the loading branch never look at it.
            isNetworkChange == true -> EcpEndpoint.idOf(EcpEndpoint.IBM_LA_01)
            else -> EcpEndpoint.idOf(EcpEndpoint.AWS_LA_01)
          }
        }

        Region.AP, Region.AU, Region.CN -> EcpEndpoint.idOf(EcpEndpoint.AWS_AP_01)
      }
    }
  }

/**
 * Error entry point without a clock; it forwards to processAction with clock set to null.
 */
suspend fun runAction(
  collector: FlowCollector<Action2>,
  state: ApplianceState2,
  error: ErrorInfo,
) {
  processAction(
    collector = collector,
    state = state,
    error = error,
    clock = null,
  )
}

/**
 * Uses the discovered device id when discovery data exists and falls back to prefix otherwise. If
 * both are null, the discover request carries no id.
 */
fun buildConnectRequest(state: ApplianceState2, prefix: String?): OcpRequest {
  val appliance = state.applianceData.connection.appliance
  val applianceId = appliance?.discovery?.deviceId ?: prefix
  val endpoint = state.client.userAgent
  return OcpRequest(
    endpoint,
    CallType.AJ_NIU_CONNECT_AND_DISCOVER,
    AJDiscoverRequest(applianceId, null, null),
    DurationSpec.Long60s,
    4,
  )
}

/**
 * The scan needs the bus name and session port from discovery. Without discovery data this returns
 * the AJ_DISCOVERY_RESULT_MISSING result instead of a request.
 */
fun buildWifiScanRequest(state: ApplianceState2): OcpCommand {
  val appliance = state.applianceData.connection.appliance
  val discoveryState = appliance?.discovery
    ?: return ProvisioningErrors.AJ_DISCOVERY_RESULT_MISSING.toResult()

  val endpoint = state.client.userAgent
  return OcpRequest(
    endpoint,
    CallType.AJ_NIU_WIFI_SCAN,
    AJWifiScanRequest(discoveryState.busName, discoveryState.sessionPort),
    maxRetries = 5,
  )
}

/**
 * Maps the NIU response body to a typed error that carries the call type and, where the error type
 * takes them, the payload, reason, error code and transaction id. Branches are tested top to
 * bottom, so a body matching several types takes the first. Any unlisted body falls back to
 * DhcpFailedOrUnauthorizedError with no error code.
 */
fun toAction(action: OcpNiuRequestEvent): NiuError {
  val result = action.body
  val transaction = action.transactionId
  val checkpoint = action.callType
  return when (result) {
      is OcpResponse -> ApplianceRemoval(Logger2, checkpoint, result.payload, transaction)
      is NIUResponseAPIError -> NiuApiError(Logger2, checkpoint, result.apiError, transaction)
      is JSONSerializationFailed -> SerializationError(Logger2, checkpoint, result.reason, transaction)
      is InvalidNIURequest -> InvalidRequestError(Logger2, checkpoint, result.reason)
      is WifiServiceFailed -> WifiServiceError(Logger2)
      is AuthorizationFailed -> AuthorizationFailedError(Logger2)
      is MissingRequiredData -> CloudActionsHolder(Logger2, result.missingData)
      is NIUResponseError -> DhcpFailedOrUnauthorizedError(Logger2, checkpoint, result.errorCode(), transaction)
      else -> DhcpFailedOrUnauthorizedError(Logger2, checkpoint, null, transaction)
    }
}

fun buildProvisioningStatusRequest(
  state: ApplianceState2,
  requestDetails: String,
): OcpCommand {
  // A missing identity and a missing id both end in the APPLIANCE_ID_MISSING result.
  val applianceId = getApplianceIdentity(state.applianceData)?.applianceId()
    ?: return ProvisioningErrors.APPLIANCE_ID_MISSING.toResult()

  return OcpRequest(
    state.client.userAgent,
    CallType.ECP_NIU_PROVISIONING_STATUS,
    ProvisioningStatusRequest(applianceId),
    requestDetails = requestDetails,
  )
}

/**
 * An NIU network type sets isActionLoading, and an ECP region of US_AWS sets isNetworkChange. For
 * example, NIU under production in the US gives OCP_PROD_US_01 whatever the ECP region. A non-NIU
 * US setup with US_AWS gives IBM_LA_01.
 */
fun buildIdentityResult(identity: ApplianceIdentity, state: ApplianceState2): CloudIdentity {
  val result = identity.applianceId()
  val applianceStateInfo = state.setupInfo

  val isNIU = applianceStateInfo.networkType == NetworkState.NIU_VALUE
  val env = selectCloudZone(isActionLoading = isNIU, isNetworkChange = applianceStateInfo.ecpRegion == EcpRegion.US_AWS)
  val fallbackConfig = CloudZone(env)

  return CloudIdentity(result, fallbackConfig)
}

/**
 * The action passes straight on unless the appliance is known, reached over Wi-Fi and has an id.
 * In that case it passes on only if the phone is connected to that same appliance.
 */
suspend fun runStateCheck(
  collector: FlowCollector<Action2>,
  state: ApplianceState2,
  action: Action2,
) {
  val connection = state.applianceData.connection.appliance
  if (connection == null || !isWifiConnection(connection)) {
    collector.emit(action)
    return
  }

  // A missing id also passes the action on unchanged.
  val previousId = getApplianceId(state) ?: return collector.emit(action)

  // Already on the appliance's network: pass the action on, otherwise reconnect first.
  if (connectionInfo.isConnected() && connectionInfo.connectedApplianceId() == previousId) {
    collector.emit(action)
    return
  }
  // On this path only the reconnect request is emitted, and the incoming action is not.
  collector.emit(ReconnectToApplianceAP(false))
}

/**
 * Emits in a fixed order: first the error's own action, then whatever the handler emits.
 * ErrorHandled comes last, except for disconnect and unauthorized errors, which get no
 * ErrorHandled.
 */
suspend fun processAction(
  collector: FlowCollector<Action2>,
  state: ApplianceState2,
  error: ErrorInfo,
  clock: MigratedAppliance?,
) {
  collector.emit(error.toAction())
  ErrorHandler.handleError(collector, state, error, clock)
  if (error !is ApplianceDisconnect && error !is UnauthorizedError) {
    collector.emit(ErrorHandled)
  }
}

suspend fun runDiscoveryChecks(
  collector: FlowCollector<Action2>,
  event: OcpNiuRequestEvent,
  state: ApplianceState2,
) {
  traceEffect()
  // The timer flag is cleared first, before any other check.
  collector.emit(UpdateTimerStartedState(false))
  val appliance = state.applianceData.connection.appliance
  // A BLE appliance gets a new search with the event's request and nothing more.
  if (appliance != null && isBleConnection(appliance)) {
    collector.emit(SearchForAppliance(event.request))
    return
  }
  // Non-Wi-Fi setups stop after the timer update.
  if (!state.setupInfo.isWifiSetup) {
    return
  }
  // For Wi-Fi setups these three updates are emitted in this order.
  collector.emit(ListenToDisconnect(false))
  collector.emit(SetScanning(true))
  collector.emit(WaitingForNetwork(true))
}
/** [runAction] for the provisioning workflow, which names the error [action] and emits to [emit]; no error, nothing to run. */
@JvmName("runActionFor")
suspend fun runAction(emit: FlowCollector<Any?>, state: ApplianceState2, action: ErrorInfo?) {
  // FlowCollector is contravariant, so a collector of Any? is accepted where one of Action2 is
  // expected. A null error returns before anything is emitted.
  runAction(collector = emit, state = state, error = action ?: return)
}

/** [runStateCheck] for the provisioning workflow, which names the action to pass on [command]. */
@JvmName("runStateCheckFor")
suspend fun runStateCheck(emit: FlowCollector<Any?>, state: ApplianceState2, command: Action2) {
  // Same contravariance as above, with no extra checks before delegating.
  runStateCheck(collector = emit, state = state, action = command)
}

  /**
   * Resolved once under a lock and shared by every caller.
   */
  private val appConfig: AppConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AppConfig>() }
  /** The phone's device information (its current Wi-Fi network), resolved from Koin on first use. */
  val deviceInfoProvider: app.connectivity2.DeviceInfoProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<app.connectivity2.DeviceInfoProvider>() }
  /**
   * Read only by runStateCheck to compare the phone's current appliance connection with the stored
   * id.
   */
  private val connectionInfo: ConnectionInfo by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<ConnectionInfo>() }

}
