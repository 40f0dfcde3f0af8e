package app.connectivity

import app.niu.ConnectivityChange
import app.ocp.CallType
import app.wellbeing.reducer.Action2

/**
 * Asks setup to send the call [callType] with the OTA body [request] (get the update state, set
 * its url, start it) to the network interface of the appliance [applianceId].
 */
data class ApplianceRequest(
    val applianceId: String,
    val callType: CallType,
    val request: ConnectivityChange,
) : Action2
