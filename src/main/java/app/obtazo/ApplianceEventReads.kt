package app.obtazo

import action.dispatch.ActionDispatcher
import app.appliance22.ApplianceSetupFlow2
import app.appliance29.OcpRequest
import app.flow.ActionChannel
import app.hood.HoodController2
import app.niu.OTAResponse
import app.niu.OtaStatus
import app.ocp.CallType
import app.ocp.OcpNiuEventType
import app.provisioning.net.DeltaConnectRequestBLE
import app.provisioning2.ConnectionHandler
import app.provisioning5.MelroZaEmitter
import app.provisioning5.ProvisioningCoordinator
import app.screens2.PendingSetupRequests
import app.setup2.ApplianceState
import app.setup2.OcpNiuRequestEvent
import app.ui11.ViewHelpers2
import app.wellbeing.reducer.Action2
import appliance.programs.PaymentModelHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// The reads of ApplianceEventHandler (another version's Delta setup handler) over the build's setup state.

/** The call the answer is for. */
internal val OcpNiuRequestEvent.requestType: CallType get() = callType

/** Whether the call succeeded; reading it records the answer ([PendingSetupRequests]). */
internal val OcpNiuRequestEvent.status: OcpNiuEventType
    get() {
        PendingSetupRequests.recordAnswer(callType, body)
        return result
    }

/** The Delta setup's step handler over this connection handler. */
internal val ConnectionHandler.networkSelectionHandler: Any get() = HoodController2(this)

/** The connection handler's own flow for an event that no setup step handles. */
internal suspend fun ConnectionHandler.createBleFlow(state: ApplianceState, event: Any, channel: ActionChannel): Flow<Action2> =
    createFlow(event as Action2, channel, state)

/** The shared error handling, for a collector of non-null values. */
@Suppress("UNCHECKED_CAST")
internal suspend fun ActionDispatcher.dispatchAction(collector: FlowCollector<Any>, state: ApplianceState, action: OcpNiuRequestEvent) =
    dispatchAction(collector as FlowCollector<Any?>, state, action)

/** A failed answer goes to the shared error handling; a successful one needs nothing more. */
internal suspend fun PaymentModelHandler.handlePaymentResult(collector: FlowCollector<Any>, event: OcpNiuRequestEvent, state: ApplianceState) {
    if (event.result == OcpNiuEventType.ERROR) ActionDispatcher.dispatchAction(collector, state, event)
}

/** A retry of the setup: the provisioning starts over (the coordinator's retry). */
internal suspend fun ProvisioningCoordinator.Companion.emitStatus(collector: FlowCollector<Any>, state: ApplianceState) {
    ApplianceSetupFlow2().retryProvisioning(collector, state)
}

/** The connect request of a Delta appliance ([applianceId]) over Bluetooth. */
internal fun MelroZaEmitter.buildRequest(applianceId: String, request: DeltaConnectRequestBLE): OcpRequest {
    PendingSetupRequests.record(CallType.DELTA_NIU_CONNECT, request)
    return OcpRequest(applianceId, CallType.DELTA_NIU_CONNECT, request)
}

/** The home network of the setup, where the user gave one: its [ssid] and [password]. */
internal class SetupWifiCredential(val ssid: String, val password: String)

internal fun ViewHelpers2.Companion.findMatchingCredential(state: ApplianceState): SetupWifiCredential? =
    state.homeNetwork.ssid?.takeIf { it.isNotBlank() }?.let { SetupWifiCredential(it, state.homeNetwork.password.orEmpty()) }

/** The setup's options: the connect step is skipped once the setup's screen flow is finished. */
internal class SetupEventOptions(val skipConnectStep: Boolean)

internal val ApplianceState.options: SetupEventOptions get() = SetupEventOptions(screenFlow.isFinished)

/** The setup's connection to the appliance: its [applianceData]. */
internal class SetupConnectionView(private val state: ApplianceState) {
    val applianceData: SetupApplianceView get() = SetupApplianceView(state)
}

internal val ApplianceState.connection: SetupConnectionView get() = SetupConnectionView(this)

/** The appliance being set up, with what its last firmware (OTA) answer said; null before one is known. */
internal class SetupApplianceView(private val state: ApplianceState) {
    val appliance: SetupOtaAppliance?
        get() = state.appliances.current.appliance?.let { SetupOtaAppliance(PendingSetupRequests.answer(CallType.DELTA_NIU_OTA) as? OTAResponse) }
}

internal class SetupOtaAppliance(response: OTAResponse?) {
    val otaInfo: SetupOtaInfoView? = response?.let { SetupOtaInfoView(it) }
}

/** The appliance's firmware answer: its [status], [error] and the [version] it offers. */
internal class SetupOtaInfoView(response: OTAResponse) {
    val status: OtaStatus? = OtaStatus.entries.firstOrNull { it.name.equals(response.otaState, ignoreCase = true) }
    val error: SetupOtaError? = response.error?.let { SetupOtaError(it) }
    val version: String? = response.result
}

internal class SetupOtaError(private val text: String) {
    fun message(): String = text
}

/** A cookie-sign request with a fresh random cookie for the appliance to sign. */
internal fun CookieSignRequest(): app.provisioning.net.CookieSignRequest =
    app.provisioning.net.CookieSignRequest(java.util.UUID.randomUUID().toString())
