package app.provisioning.workflow

import app.appliance29.OcpRequest
import app.connectivity2.AppConfig
import app.environment.Environment
import app.environment.ServerSettings
import app.niu.OcpRequest as NiuCallBody
import app.ocp.CallType
import app.provisioning.alljoyn.AJWifiScanRequest
import app.provisioning2.SetupApplianceView
import app.provisioning2.key
import app.setup2.ApplianceState
import app.util.ApplianceId
import app.wellbeing.reducer.Action2
import cloud.ProvisioningErrors
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.Serializable

/**
 * The provisioning calls of the setup's connection steps (app.provisioning2.ConnectionHandler):
 * how they are sent, the AllJoyn Wi-Fi scan, the enrolment provider payload and the cloud endpoint
 * an appliance is given.
 */
object ProvisioningRequests {

    /** The app's settings as the provisioning calls read them: the server the app talks to. */
    class ProvisioningAppConfig(val settings: ServerSettings)

    /** The server the app talks to (production, as the account screens read it). */
    val appConfig: ProvisioningAppConfig = ProvisioningAppConfig(ServerSettings(Environment.Production))

    /**
     * Sends [action] on: a provisioning call goes to the appliance being set up in [state]; any
     * other action (an error result) goes on as it is.
     */
    suspend fun send(collector: FlowCollector<Action2>, state: ApplianceState, action: Action2) {
        collector.emit(if (action is OcpRequest) action.copy(applianceId = state.screenFlow.applianceIdentifier) else action)
    }

    /**
     * The Wi-Fi scan of an AllJoyn appliance, on its bus, sent again up to five times. Without the
     * appliance's bus there is nothing to scan with, so the result is the error that says so.
     */
    fun wifiScanAction(state: ApplianceState): Action2 {
        val bus = SetupApplianceView(state).details.info?.allJoyn
            ?: return ProvisioningErrors.AJ_DISCOVERY_RESULT_MISSING.toResult()
        return OcpRequest(
            state.screenFlow.applianceIdentifier,
            CallType.AJ_NIU_WIFI_SCAN,
            AJWifiScanRequest(bus.busName, bus.port),
            maxRetries = 5,
        )
    }

    /** The body of the enrolment provider update of [appliance]: the provider is the environment the app talks to. */
    fun enrolmentPayload(appliance: ApplianceId, state: ApplianceState): EnrolmentProviderRequest =
        EnrolmentProviderRequest(appliance.value ?: "", appConfig.settings.environment.key())

    /**
     * The cloud endpoint an appliance connects to: the configured base address, for NIU boards
     * ([isNiu]) and the US AWS region ([isUsAws]) alike (no file gives one per board or region;
     * placeholder).
     */
    fun cloudEndpoint(isNiu: Boolean, isUsAws: Boolean): String? = AppConfig().environment.baseUrl
}

/** The body of the call that sets the enrolment provider of the appliance [applianceId] to [provider]. */
@Serializable
data class EnrolmentProviderRequest(val applianceId: String, val provider: String) : NiuCallBody
