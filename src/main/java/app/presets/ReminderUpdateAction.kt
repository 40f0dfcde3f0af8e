package app.presets

import app.appliance32.ApplianceCommand
import app.map.Frequency

/**
 * The robot command that sets, in the cleaning preset of robot vacuum [applianceId], how often
 * ([frequency]) the room at [index] is cleaned; [roomState] is the room's state the screen shows.
 */
data class ReminderUpdateAction(
    val applianceId: String,
    val index: Int,
    val roomState: Any?,
    val frequency: Frequency,
) : ApplianceCommand()
