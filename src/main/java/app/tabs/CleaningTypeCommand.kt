package app.tabs

import app.appliance32.ApplianceCommand
import cleaning.CleaningType

/**
 * The robot command that sets, for one room ([roomId]) of robot vacuum [applianceId], the kind of cleaning (vacuum, mop or both).
 * [commandId] is the command's own unique id.
 */
data class CleaningTypeCommand(
    val commandId: String,
    val roomId: Int,
    val applianceId: String,
    val cleaningType: CleaningType,
) : ApplianceCommand()
