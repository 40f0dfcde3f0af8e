package app.hood

import action.dispatch.ActionDispatcher
import app.appliance22.ApplianceSetupFlow2
import app.appliance22.WellbeingStepHandler
import app.provisioning2.ConnectionHandler
import app.setup2.ApplianceState
import app.setup2.OcpNiuRequestEvent
import appliance.programs.PaymentModelHandler
import kotlinx.coroutines.flow.FlowCollector

/**
 * The steps of a Delta appliance's setup in the shape app.obtazo.ApplianceEventHandler calls them
 * (another version of the setup's step handler): each answer goes on to the
 * build's own setup steps ([ApplianceSetupFlow2], [WellbeingStepHandler], [ConnectionHandler]).
 */
@Suppress("UNCHECKED_CAST")
class HoodController2(private val connectionHandler: ConnectionHandler) {
    private val setupFlow = ApplianceSetupFlow2()

    /** The provisioning workflow's own holder (kind 5). */
    val paymentModelHandler: Any = PaymentModelHandler(5)

    /** An acknowledged request: the setup goes on with its next step. */
    suspend fun handleAck(collector: FlowCollector<Any>, event: OcpNiuRequestEvent, state: ApplianceState) {
        WellbeingStepHandler.process(collector, state)
    }

    /** Sends the next request for [applianceId] after the connection handler's pause. */
    suspend fun sendAfterDelay(collector: FlowCollector<Any>, state: ApplianceState, applianceId: String) {
        connectionHandler.sendAfterDelay(collector, state, applianceId)
    }

    /** The appliance took the certificate: the cloud password is set next. */
    suspend fun handleCertificate(collector: FlowCollector<Any>, event: OcpNiuRequestEvent, state: ApplianceState) {
        setupFlow.setCloudPassword(collector, state, event.applianceIdentifier)
    }

    /** The appliance's answer carries its state: the setup syncs it. */
    suspend fun handleResult(collector: FlowCollector<Any>, event: OcpNiuRequestEvent, state: ApplianceState) {
        setupFlow.syncDeviceState(collector, event, state)
    }

    /** The appliance is ready: the setup completes. */
    suspend fun ensureReady(collector: FlowCollector<Any>, state: ApplianceState) {
        setupFlow.completeSetup(collector, state, state.session.applianceId)
    }

    /** A failed answer goes to the setup's shared error handling. */
    suspend fun handleError(collector: FlowCollector<Any>, event: OcpNiuRequestEvent, state: ApplianceState) {
        ActionDispatcher.dispatchAction(collector as FlowCollector<Any?>, state, event)
    }
}
