package app.provisioning

import app.ocp.CallType

/**
 * One call of an appliance's setup command set: the network-interface or cloud call
 * ([callType]) that setup sends in turn (see app.setup2.CommandListFunction, which fixes the list
 * for each protocol).
 */
data class CommandRequest(
    val callType: CallType,
)
