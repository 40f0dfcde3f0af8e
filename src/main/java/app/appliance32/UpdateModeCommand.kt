package app.appliance32

import aircon.AcMode
import app.payments.ops.ProgramStateMapper

/**
 * The command that sets the operating [mode] of the air conditioner [applianceId]; [progress] is
 * told when the command starts and ends (as UpdateEco's).
 */
data class UpdateModeCommand(
    override val applianceId: String,
    val mode: AcMode,
    val progress: ProgramStateMapper,
) : ApplianceIdCommand()
