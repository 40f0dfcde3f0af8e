package dispatch

import app.appliance.command.CommandRequest
import app.appliance.command.CommandSender
import app.appliance17.ControlCommand
import app.fridge.control.CommandMonitor

/**
 * Sends [commands] to [applianceId] through the device [gateway] as one group, telling [monitor]
 * of them before and of the outcome after; the result holds the failure when the gateway failed.
 */
suspend fun sendCommandsAsync(
    gateway: CommandSender,
    applianceId: String,
    commands: List<ControlCommand>,
    monitor: CommandMonitor,
): Result<Unit> {
    monitor.m(applianceId, commands)
    val result = runCatching {
        gateway.sendCommandsAsync(applianceId, arrayListOf(commands.map { CommandRequest(it.commandId, it.commandValue) }))
    }
    monitor.a(commands, applianceId, result.isSuccess)
    return result
}
