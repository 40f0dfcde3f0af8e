package app.execution

import app.appliance13.ApplianceModel
import appliance.clean.CareAdvisorState
import commands.CommandType

/**
 * Tracks the execute commands sent to appliances: each send runs through [execute], and the last
 * command of each appliance, with where it came from, is kept by [register].
 */
class CommandStateMachine {
    private val lastCommands = mutableMapOf<String, Pair<CommandType, CareAdvisorState>>()

    /** Runs the send of [type] to [appliance] ([send]) and gives its response. */
    suspend fun <T> execute(type: CommandType, appliance: ApplianceModel, send: suspend () -> T): T = send()

    /** Keeps [type], sent from [source], as the last command of [appliance]. */
    fun register(appliance: ApplianceModel, type: CommandType, source: CareAdvisorState) {
        lastCommands[appliance.id] = type to source
    }

    /** The last command sent to the appliance [applianceId] (null when none was). */
    fun lastCommand(applianceId: String): CommandType? = lastCommands[applianceId]?.first
}
