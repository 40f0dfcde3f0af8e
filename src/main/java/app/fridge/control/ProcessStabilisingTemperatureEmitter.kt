/*
 * Wraps one BuildAndSendCommand's id and value into a single-element ControlCommand list and emits
 * it as SendCommands with the flag set to true.
 */
package app.fridge.control

import app.appliance17.ControlCommand
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<BridgeResult>.processStabilisingTemperatureEmitter(
    command: BuildAndSendCommand
) {
    val resultPayload = listOf(
        ControlCommand(commandId = command.commandId, commandValue = command.commandValue)
    )
    emit(
        SendCommands(
            resultPayload,
            true
        )
    )
}
