package app.coroutine.timed

import app.appliance32.ApplianceIdCommand
import wellbeing.AmbientMode

/**
 * Asks for the appliance's ambient light mode to be set, as the mode picker sends it.
 */
data class TimerCommand(
    override val applianceId: String,
    val ambientMode: AmbientMode? = null,
) : ApplianceIdCommand()
