package command

import app.alerts.StringComponent
import app.appliance.command.CommandSender
import app.appliance.command.PessimisticCommand
import app.appliance13.ApplianceModel
import app.appliance17.ControlCommand
import schedule.SchedulerType

/**
 * Sends one control command to an appliance and waits until the appliance reports the commanded
 * value (a pessimistic send), through the app's [CommandSender].
 */
class PessimisticCommandSender(private val sender: CommandSender) {

    /**
     * Sends [command] to [appliance]; every appliance model that arrives while waiting goes to
     * [onUpdate]. True when the appliance confirmed the value in time.
     */
    suspend fun sendPessimisticCommand(
        appliance: ApplianceModel,
        command: ControlCommand,
        onUpdate: (ApplianceModel) -> Unit = {},
    ): Boolean {
        val expected = StringComponent(command.commandId, command.commandValue?.toString() ?: "")
        val result = sender.sendCommand(
            applianceId = appliance.id,
            command = PessimisticCommand(command, expected),
            onReply = { reply -> (reply as? ApplianceModel)?.let(onUpdate) },
        )
        return result.isSuccess
    }

    /**
     * Schedules the program of [appliance]: [command] carries the start time ([SchedulerType.StartAt])
     * or the finish time ([SchedulerType.FinishAt]) under its own component. True when the appliance
     * took it.
     */
    suspend fun scheduleStart(appliance: ApplianceModel, command: ControlCommand, schedulerType: SchedulerType): Boolean =
        sendPessimisticCommand(appliance, command)
}
