package app.websocket

import app.appliance.command.CommandRequest
import app.socket2.MetricsEntity
import app.wellbeing.reducer.Action2

/**
 * The store action that sends commands to the appliance [applianceId] over its connection: the
 * command groups [commands] (sent in order), or, for the appliances that report them as
 * metrics, [commandPayload].
 */
data class ConnectRequest(
    val applianceId: String,
    val commands: ArrayList<List<CommandRequest>> = ArrayList(),
    val commandPayload: ArrayList<MetricsEntity> = ArrayList(),
) : Action2
