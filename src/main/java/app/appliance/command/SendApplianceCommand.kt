package app.appliance.command

import app.setup2.DurationSpec
import app.wellbeing.reducer.Action2
import provisioning.ecp.EcpCommand

/** Sends [command] with [payload] to the appliance [applianceId], waiting at most [timeout] for its answer. */
data class SendApplianceCommand(
    val applianceId: String,
    val command: EcpCommand,
    val payload: Any?,
    val timeout: DurationSpec,
) : Action2
