package app.websocket

import app.socket2.MetricsEntity
import app.wellbeing.reducer.Action2

/**
 * The store action of a status update that the appliance [applianceId] sent over its
 * connection: the reported metrics [data], and when it was last on ([lastOnTime], epoch
 * milliseconds, where it says).
 */
data class ConnectionParams(
    val applianceId: String,
    val data: ArrayList<MetricsEntity> = ArrayList(),
    val lastOnTime: Long? = null,
) : Action2
