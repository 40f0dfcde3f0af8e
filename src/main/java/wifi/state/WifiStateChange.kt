package wifi.state

import app.niu.OcpResponse
import app.ocp.OcpNiuEventType
import app.wellbeing.reducer.Action2

/**
 * The enrolment provider of appliance [applianceId] was sent to the cloud: how the call ended
 * ([status]) and the answer ([response]).
 */
data class WifiStateChange(
    val status: OcpNiuEventType,
    val response: OcpResponse,
    val applianceId: String,
) : Action2
