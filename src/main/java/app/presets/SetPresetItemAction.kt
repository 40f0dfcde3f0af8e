package app.presets

import app.appliance32.ApplianceCommand
import cleaning.Gravity2

/**
 * The robot command that sets, in the cleaning preset of robot vacuum [applianceId], the suction
 * power ([power]) of the room at [index]; [roomState] is the room's state the screen shows.
 */
data class SetPresetItemAction(
    val applianceId: String,
    val index: Int,
    val roomState: Any?,
    val power: Gravity2,
) : ApplianceCommand()
