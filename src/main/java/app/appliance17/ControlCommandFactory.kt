/*
 * Builds a ControlCommand that carries a CommandType under the key from
 * OptionKey.ExecuteCommand.key(). The command's value is the CommandType's toString text, and the
 * caller's UI update strategy and analytics flag are passed through.
 */
package app.appliance17

import commands.CommandType
import componentvalue.OptionKey
import app.optimistic.UiUpdateStrategy

object ControlCommandFactory {
    fun create(
        newCommand: CommandType,
        processCommandType: UiUpdateStrategy,
        shouldTrackAnalytics: Boolean
    ): ControlCommand {
        return ControlCommand(
            commandId = OptionKey.ExecuteCommand.key(),
            commandValue = newCommand.toString(),
            processCommandType = processCommandType,
            shouldTrackAnalytics = shouldTrackAnalytics
        )
    }
}
