package app.tabs

import app.appliance32.ApplianceCommand
import cleaning.Alignment

/**
 * The robot command that sets, for one room ([roomId]) of robot vacuum [applianceId], the mopping mode.
 * [commandId] is the command's own unique id.
 */
data class MoppingModeCommand(
    val commandId: String,
    val roomId: Int,
    val applianceId: String,
    val mode: Alignment,
) : ApplianceCommand()
