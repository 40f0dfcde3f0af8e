package app.commands

import app.ac.SelfCleanMode
import wellbeing.RunState2

/** A command for an air conditioner, dispatched to the app store; [onSuccess] runs once the appliance took it. */
sealed class ApplianceCommand2 {
    abstract val applianceId: String
    abstract val onSuccess: Any?
}

/** Set the self clean mode of the air conditioner [applianceId]. */
data class SetSelfCleanCommand(
    override val applianceId: String,
    val mode: SelfCleanMode,
    override val onSuccess: Any?,
) : ApplianceCommand2()

/** Set the ionizer of the air conditioner [applianceId]. */
data class SetIonizerCommand(
    override val applianceId: String,
    val mode: SelfCleanMode,
    override val onSuccess: Any?,
) : ApplianceCommand2()

/** Switch the air conditioner [applianceId] on or off ([state]). */
data class SetOnOffCommand(
    override val applianceId: String,
    val state: RunState2,
    override val onSuccess: Any?,
) : ApplianceCommand2()
