package app.tabs

import app.appliance32.ApplianceCommand
import cleaning.Gravity2

/**
 * The robot command that sets, for one room ([roomId]) of robot vacuum [applianceId], the vacuum (suction) mode.
 * [commandId] is the command's own unique id.
 */
data class VacuumModeCommand(
    val commandId: String,
    val roomId: Int,
    val applianceId: String,
    val mode: Gravity2,
) : ApplianceCommand()
