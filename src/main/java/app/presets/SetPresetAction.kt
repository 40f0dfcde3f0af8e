package app.presets

import app.appliance32.ApplianceCommand
import cleaning.Platform

/**
 * The robot command that sets, in the cleaning preset of robot vacuum [applianceId], the mop
 * setting ([platform]) of the room at [index]; [roomState] is the room's state the screen shows.
 */
data class SetPresetAction(
    val applianceId: String,
    val index: Int,
    val roomState: Any?,
    val platform: Platform,
) : ApplianceCommand()
