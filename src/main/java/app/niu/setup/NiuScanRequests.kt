package app.niu.setup

import app.appliance29.OcpRequest
import app.ocp.CallType
import app.setup2.DurationSpec
import app.setup2.SetupState
import kotlinx.coroutines.flow.FlowCollector
import provisioning.ecp.ECPWifiScanRequest

/** The Wi-Fi scan requests of a setup that talks to the appliance's network interface unit. */
object NiuScanRequests {
    /** Sends [request], the scan of the appliance being set up in [state], to the setup's request handling. */
    suspend fun send(collector: FlowCollector<Any?>, state: SetupState, request: OcpRequest) {
        collector.emit(request.copy(applianceId = state.flowState.identifier))
    }

    /**
     * The extended Wi-Fi scan of an ECP appliance: the scan command with the long timeout, sent
     * again once when the appliance does not answer (placeholder retry count).
     */
    fun wifiScanRequest(state: SetupState): OcpRequest =
        OcpRequest(state.flowState.identifier, CallType.ECP_NIU_WIFI_SCAN, ECPWifiScanRequest(), DurationSpec.Long60s, maxRetries = 1)
}
