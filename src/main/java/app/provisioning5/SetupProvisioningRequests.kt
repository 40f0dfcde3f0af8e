package app.provisioning5

import action.dispatch.ActionDispatcher
import app.appliance.model.StateWrapper
import app.appliance29.OcpRequest
import app.appliance22.WellbeingIdentifiers
import app.codec.CloudId
import app.niu.ProvisioningRequest
import app.ocp.CallType
import app.setup2.ApplianceState
import app.setup2.OcpNiuRequestEvent
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector

/** The provisioning requests of a Delta appliance's setup. */
object ProvisioningRequests {
    /** The request that sends the appliance's [wellbeingIdentifier] to [identifier]. */
    @Suppress("UNUSED_PARAMETER")
    fun createRequest(identifier: String, state: ApplianceState, wellbeingIdentifier: String): Action2 =
        WellbeingIdentifiers.deviceIdentifierRequest(identifier, wellbeingIdentifier)

    /** The cloud post of the appliance [identifier] with the setup's [result] (see [SetupRequestBuilder.buildRequest]). */
    fun resultRequest(identifier: String, result: StateWrapper?): OcpRequest =
        OcpRequest(identifier, CallType.OCP_CLOUD_POST_APPLIANCE, result?.request)
}

/** The setup requests that carry a Wi-Fi connection. */
object SetupRequests {
    /** The connect request to [identifier] with the network of [request] (null: none chosen). */
    fun forWifiConnection(identifier: String, request: ProvisioningRequest?): Action2 =
        OcpRequest(identifier, CallType.DELTA_NIU_CONNECT, request)
}

/** A failed cloud post of the appliance: reported as the setup's error (see [ActionDispatcher.dispatchAction]). */
object CloudPostErrorHandler {
    suspend fun process(collector: FlowCollector<Any?>, event: OcpNiuRequestEvent, state: ApplianceState) =
        ActionDispatcher.dispatchAction(collector, state, event)
}

/** The environment the app is built for. */
object AppEnvironment {
    val settings: EnvironmentSettings = EnvironmentSettings()

    /** The app's backend settings. */
    class EnvironmentSettings(val backend: Backend = Backend())

    /** The cloud the app talks to: the production cloud, the only one a build is set to. */
    class Backend(val cloudId: CloudId = CloudId.Production)
}
