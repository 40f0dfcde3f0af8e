package app.tabs

import app.appliance32.ApplianceCommand

/**
 * The robot command that sets, for one room ([roomId]) of robot vacuum [applianceId], how many times the room is cleaned (the repetition's wire value).
 * [commandId] is the command's own unique id.
 */
data class RepetitionCommand(
    val commandId: String,
    val roomId: Int,
    val applianceId: String,
    val repetition: String?,
) : ApplianceCommand()
