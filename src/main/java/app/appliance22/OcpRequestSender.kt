package app.appliance22

import app.appliance29.OcpRequest
import app.setup2.ApplianceState
import kotlinx.coroutines.flow.FlowCollector

/** Sends the setup's provisioning requests: they go out through the setup's collector. */
internal object OcpRequestSender {
    @Suppress("UNUSED_PARAMETER")
    suspend fun send(collector: FlowCollector<Any>, state: ApplianceState, request: OcpRequest) = collector.emit(request)
}
