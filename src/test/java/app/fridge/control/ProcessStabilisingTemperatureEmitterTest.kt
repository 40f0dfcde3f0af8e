/*
 * Collects what processStabilisingTemperatureEmitter emits for one build-and-send request. It must
 * be exactly one SendCommands holding only that command id and value, flagged to wait for the
 * appliance's response.
 */
package app.fridge.control

import app.appliance17.ControlCommand
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ProcessStabilisingTemperatureEmitterTest {

    @Test
    fun sendsTheCommandAloneAndWaitsForTheAnswer() = runBlocking {
        val emitted = flow { processStabilisingTemperatureEmitter(BuildAndSendCommand("targetTemperatureC", 4)) }.toList()

        val send = emitted.single() as SendCommands
        assertEquals(listOf(ControlCommand(commandId = "targetTemperatureC", commandValue = 4)), send.commands)
        assertEquals(true, send.waitForResponse)
    }
}
