package com.ixretra.oneapp.care.userselectionprocessing.domain.usecases

import componentvalue.OptionKey

/** The option's key as the selection commands name it (OptionKey.value, in call form). */
internal fun OptionKey.value(): String = value

/**
 * Sends [command] to the appliance [applianceId] and waits until the appliance reports its expected
 * state; [responseListener] stands for the caller that follows the replies (the sender reports
 * them through its own listener).
 */
internal suspend fun app.appliance.command.CommandSender.sendPessimisticCommand(
    applianceId: String,
    command: app.appliance.command.PessimisticCommand,
    responseListener: Any?,
): Result<Any?> = sendCommand(applianceId, command)

/** Whether the selections follow the send-command observer. */
internal fun app.userselections.SendUserSelectionsPessimisticParam.shouldUseSendCommandObserver(): Boolean =
    shouldUseSendCommandObserver
