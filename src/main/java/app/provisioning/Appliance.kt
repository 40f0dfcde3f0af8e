package app.provisioning

import app.appliance.details.ApplianceDetails
import app.appliance.protocol.ApplianceProtocol
import app.ocp.OcpNiuEventType

/**
 * The appliance being set up, as the setup's reducers rewrite it (app.setup2.ApplianceActionFunction,
 * app.setup2.CommandListFunction): what is known of it by its network interface ([details]), the
 * name of its own Wi-Fi network, the protocol it is set up over, the connection to it, the last
 * network-interface event, and the setup calls made in turn ([commandSet]).
 */
data class Appliance(
    val details: ApplianceDetails? = null,
    val wifiNetworkName: String? = null,
    val applianceProtocol: ApplianceProtocol? = null,
    val connectionState: ConnectionState? = null,
    val ocpNiuEventType: OcpNiuEventType? = null,
    val commandSet: CommandSet? = null,
)

/** The setup calls of an appliance's protocol, in the order they are made. */
data class CommandSet(val commandList: List<CommandRequest> = emptyList())

/** The connection to the appliance being set up (the entries its callers name). */
enum class ConnectionState {
    CONNECTED,
}
