package app.elneto

import commands.CommandValue

/**
 * A schedule together with whether it is on.
 */
interface ApplianceScheduleSettings {
    val option: CommandValue

    fun isEnabled(): Boolean
}
