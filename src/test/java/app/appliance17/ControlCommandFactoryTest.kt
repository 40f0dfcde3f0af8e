/*
 * Checks that the factory puts the command type's name under the executeCommand key and keeps the
 * given update strategy and analytics flag.
 */
package app.appliance17

import app.optimistic.UiUpdateStrategy
import commands.CommandType
import org.junit.Assert.assertEquals
import org.junit.Test

/** An execute command built for the appliance's control API. */
class ControlCommandFactoryTest {

    @Test
    fun theCommandTargetsTheExecuteCommandKeyWithTheCommandsName() {
        val command = ControlCommandFactory.create(CommandType.STOPRESET, UiUpdateStrategy.Pessimistic, true)
        assertEquals("executeCommand", command.commandId)
        // The command value is the command type's name as text.
        assertEquals("STOPRESET", command.commandValue)
        assertEquals(UiUpdateStrategy.Pessimistic, command.processCommandType)
        assertEquals(true, command.shouldTrackAnalytics)
    }
}
