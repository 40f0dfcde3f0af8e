package com.ixretra.oneapp.care.appliance.dorrevo.usecases

import app.alerts.StringComponent
import app.appliance.command.CommandSender
import app.appliance.command.PessimisticCommand
import app.appliance17.ControlCommand
import app.optimistic.UiUpdateStrategy

/*
 * The command building of the DorreVo use cases under the names they give it.
 */

/** The control command that sets the component [key] to [value], updating the UI as [uiUpdate] says. */
internal fun ControlCommand(key: String, value: Any?, uiUpdate: UiUpdateStrategy): ControlCommand =
    ControlCommand(commandId = key, commandValue = value, processCommandType = uiUpdate)

/** The pessimistic command of [controlCommands] that succeeds once the appliance reports one of [expectedSuccessState]. */
internal fun PessimisticCommand(controlCommands: List<ControlCommand>, expectedSuccessState: List<StringComponent>): PessimisticCommand =
    PessimisticCommand(commands = controlCommands, expectedResult = expectedSuccessState)

/**
 * Sends [command] to [applianceId] and waits up to [timeout] for the appliance's answer; each
 * state the appliance reports goes to [statusHandler].
 */
internal suspend fun CommandSender.sendCommand(
    applianceId: String,
    command: PessimisticCommand,
    timeout: Long,
    statusHandler: (StringComponent) -> Unit,
): Result<Any?> = sendCommand(
    applianceId = applianceId,
    command = command,
    timeout = timeout,
    onReply = { reply -> (reply as? StringComponent)?.let(statusHandler) },
)
