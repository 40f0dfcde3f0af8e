package app.setup2

import app.niu.OcpResponse
import app.ocp.CallType
import app.ocp.OcpNiuEventType
import app.wellbeing.reducer.Action2

/**
 * The outcome of a provisioning call ([app.appliance29.OcpRequest]) sent to the appliance
 * [applianceIdentifier]: which call it was ([callType]), how it went ([result]: answered with
 * SUCCESS or ERROR, still RUNNING, or the outcome of joining the home Wi-Fi), the appliance's
 * answer where one came ([body]), and the details the request was logged with ([requestData]).
 */
data class OcpNiuRequestEvent(
    val applianceIdentifier: String,
    val callType: CallType,
    val result: OcpNiuEventType,
    val body: OcpResponse? = null,
    val requestData: String? = null,
) : Action2, SetupListener {
    /** The call's outcome, under the name the setup's handlers read ([result]). */
    val eventType: OcpNiuEventType get() = result
}
