package appliance

import app.ocp.CallType
import app.ocp.OcpNiuEventType

/** An appliance being set up, as far as its command set goes: the requests it sends to the cloud. */
data class Appliance(val commandSet: CommandSet = CommandSet())

/** The requests of an appliance's setup, one per call type. */
data class CommandSet(val requests: List<CommandRequest> = emptyList()) {
    /** The request of [callType]; null where the set has none. */
    fun findRequest(callType: CallType): CommandRequest? = requests.firstOrNull { it.callType == callType }
}

/** One request of a setup: its [callType], the event it reports ([eventType], null for none) and whether it is on. */
data class CommandRequest(
    val callType: CallType,
    val eventType: OcpNiuEventType? = null,
    val isEnabled: Boolean = false,
)
