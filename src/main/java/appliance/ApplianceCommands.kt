package appliance

import app.appliance.protocol.ApplianceProtocol
import app.ocp.CallType
import app.ocp.OcpNiuEventType
import appliance.state.MelroZa
import protocolconfig.ProtocolConfig

/**
 * An appliance being set up: its command set (the requests it sends to the cloud), its [details],
 * its [status], and the [protocol] it is talked to over with that protocol's [protocolConfig].
 */
data class Appliance(
    val commandSet: CommandSet = CommandSet(),
    val details: ApplianceDetails? = null,
    val status: MelroZa? = null,
    val protocol: ApplianceProtocol? = null,
    val protocolConfig: ProtocolConfig? = null,
)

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
