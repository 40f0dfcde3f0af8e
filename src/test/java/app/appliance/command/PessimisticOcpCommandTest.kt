/*
 * Checks the id of commands that wait for confirmation: a grouped command joins the command ids of
 * all its groups in order, and a single command takes its own command id. Command values never
 * appear in either id.
 */
package app.appliance.command

import app.alerts.StringComponent
import app.appliance17.ControlCommand
import app.appliance17.OcpControlCommands
import org.junit.Assert.assertEquals
import org.junit.Test

/** The request id of a command that waits for the appliance's confirmation. */
class PessimisticOcpCommandTest {

    @Test
    fun theIdJoinsTheCommandIdsOfEveryGroupInOrder() {
        val command = PessimisticOcpCommand(
            listOf(
                OcpControlCommands(listOf(ControlCommand("cavityLight", "ON"), ControlCommand("targetTemp", 180))),
                OcpControlCommands(listOf(ControlCommand("executeCommand", "START"))),
            ),
            listOf(StringComponent("cavityLight", "ON")),
        )
        // Two groups holding three commands give cavityLight, targetTemp and executeCommand,
        // joined with no separator.
        assertEquals("cavityLighttargetTempexecuteCommand", command.id)
    }

    @Test
    fun aSingleCommandsIdIsItsCommandId() {
        val command = PessimisticCommand(ControlCommand("executeCommand", "STOPRESET"), StringComponent("executeCommand", "STOPRESET"))
        assertEquals("executeCommand", command.id)
    }
}
