package delaystart

import app.alerts.StringComponent
import app.appliance.command.CommandSender
import app.appliance.command.PessimisticCommand
import app.appliance17.ControlCommand
import componentvalue.OptionKey

/**
 * Sets the delayed start of the appliance [applianceId]: writes [delay] to the component [key]
 * (which reads [startTime] now) and waits until the appliance reports it. [onApplied] runs once
 * the appliance confirmed the new value.
 */
suspend fun setDelayedStart(
    sender: CommandSender,
    applianceId: String,
    startTime: String,
    delay: String,
    key: OptionKey,
    onApplied: () -> Unit,
): Result<Any?> {
    if (startTime == delay) {
        onApplied()
        return Result.success(delay)
    }
    val command = PessimisticCommand(ControlCommand(key.key, delay), StringComponent(key.key, delay))
    val result = sender.sendCommand(applianceId, command)
    if (result.isSuccess) onApplied()
    return result
}
