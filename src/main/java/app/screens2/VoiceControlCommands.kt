package app.screens2

import app.alerts.ReportComponent
import app.alerts.StringComponent
import app.appliance.command.CommandSender
import app.appliance.command.PessimisticCommand
import app.appliance.tracking.CommandContext
import app.appliance17.ControlCommand
import app.appliance17.ControlCommandFactory
import app.optimistic.UiUpdateStrategy
import app.progress2.ApplianceDefaults
import appliance.state.LockState
import appliance.state.MelroZa
import commands.CommandType
import componentvalue.OptionKey
import componentvalue.componentName

// What the command helpers of VoiceControlUi.kt (pause, delayed start, stop/reset) call in the form
// they are written in: a pessimistic command with the conditions it is confirmed by, and the
// conditions themselves.

/**
 * Commands sent together and the appliance reports ([prerequisites]) that confirm them; the
 * sender waits until the appliance reports any one of them, as for [PessimisticCommand].
 */
class PessimisticCommand2(
    val commands: List<ControlCommand>,
    val prerequisites: List<ReportComponent>,
) {
    constructor(commands: ControlCommand, prerequisites: ReportComponent) : this(listOf(commands), listOf(prerequisites))

    constructor(commands: ControlCommand, prerequisites: List<ReportComponent>) : this(listOf(commands), prerequisites)

    constructor(commands: List<ControlCommand>, prerequisites: ReportComponent) : this(commands, listOf(prerequisites))

    /** The same commands in the sender's own form. */
    fun toPessimisticCommand(): PessimisticCommand = PessimisticCommand(commands, prerequisites)
}

/**
 * Sends [command] to the appliance [instanceId] and waits for one of its conditions; [onResult]
 * gets the outcome too. [context] names the screen the command came from (not sent).
 */
suspend fun CommandSender.sendCommand(
    instanceId: String,
    command: PessimisticCommand2,
    context: CommandContext? = null,
    onResult: (Result<Unit>) -> Unit = {},
): Result<Unit> {
    val result = sendCommand(instanceId, command.toPessimisticCommand()).map { }
    onResult(result)
    return result
}

/** The appliance reporting remote control as enabled. */
fun ApplianceDefaults.remoteControlCondition(): StringComponent =
    StringComponent(OptionKey.RemoteControl.componentName(), LockState.ENABLED.state)

/** The appliance reporting that it runs. */
val ApplianceDefaults.runningCondition: StringComponent
    get() = StringComponent(OptionKey.ApplianceState.componentName(), MelroZa.Running.state)

/** The component [delayComponent] reporting [value] (an empty value for null). */
fun ApplianceDefaults.delayCondition(value: String?, delayComponent: OptionKey): StringComponent =
    delayFor(value.orEmpty(), delayComponent)

/** The appliance back at rest after a stop/reset: ready to start or idle. */
fun ApplianceDefaults.stopResetConditions(): List<ReportComponent> = readyAndIdleDelays()

/** The state value [MelroZa] entries are reported with. */
fun MelroZa.stateValue(): String = state

/** The execute command [type] (start, pause ...), as [ControlCommandFactory.create] builds it. */
fun ControlCommandFactory.executeCommand(type: CommandType, processCommandType: UiUpdateStrategy, shouldTrackAnalytics: Boolean): ControlCommand =
    create(type, processCommandType, shouldTrackAnalytics)
