package app.fridge.control

import app.api.ApiResponseEmpty
import app.appliance17.ControlCommand

/**
 * The fridge's command batches in flight, per appliance: [m] is told of a batch before it is sent,
 * [a] of its answer; [pending] is what is sent and not yet answered.
 */
class CommandMonitor {
    private val inFlight = LinkedHashMap<String, MutableList<ControlCommand>>()

    /** What was sent to [applianceId] and not yet answered. */
    @Synchronized
    fun pending(applianceId: String): List<ControlCommand> = inFlight[applianceId].orEmpty().toList()

    /** The batch [commands] is being sent to [applianceId]. */
    @Synchronized
    fun m(applianceId: String, commands: List<ControlCommand>) {
        inFlight.getOrPut(applianceId) { mutableListOf() }.addAll(commands)
    }

    /** The batch [commands] sent to [applianceId] was answered (taken or not). */
    @Synchronized
    fun a(commands: List<ControlCommand>, applianceId: String, succeeded: Boolean) {
        val list = inFlight[applianceId] ?: return
        commands.forEach { list.remove(it) }
        if (list.isEmpty()) inFlight.remove(applianceId)
    }

    /** The same, with the cloud's [response]. */
    fun a(commands: List<ControlCommand>, applianceId: String, response: ApiResponseEmpty) = a(commands, applianceId, response.success)
}
