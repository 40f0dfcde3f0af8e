/*
 * Schedules a delayed start or finish for the selected care appliance. setDelayStart resolves the
 * appliance and maps the input code to an OptionKey and then to a scheduler type. It wraps that
 * choice in a pessimistic ControlCommand and asks the sender to schedule it. Every rejection, and
 * every exception raised in these steps, comes back as a Failure rather than a throw.
 */
package com.ixretra.oneapp.care.appliance.domain.usecases

import command.PessimisticCommandSender
import componentvalue.OptionKey
import app.appliance17.ControlCommand
import app.optimistic.UiUpdateStrategy
import care2.DelayStartInput
import app.flow12.PelrovoError
import app.flow12.Failure
import app.flow12.FlowEventHandler
import failable.Outcome as OptionalValue
import result.SuccessUnit
import schedule.SchedulerType

class SetApplianceDelayStart(
    val selectedSolroNix: GetSelectedSolroNix,
    val delayStartSender: PessimisticCommandSender
) : FlowEventHandler<DelayStartInput, OptionalValue<Unit>> {

    suspend fun setDelayStart(input: DelayStartInput): OptionalValue<Unit> {
        return try {
            // get() gives null when there is no selected appliance, and that returns a Failure.
            val appliance = selectedSolroNix().get()
                ?: return Failure(PelrovoError("No care appliance is selected"))

            val optionKey = OptionKey.fromId(input.code)
                .apply {
                    // The return inside apply leaves setDelayStart itself, so an unknown code
                    // never reaches the scheduler mapping.
                    if (this == OptionKey.None) {
                        return Failure(PelrovoError("Unknown delay start option ${input.code}"))
                    }
                }

            // StartTime maps to StartAt and StopTime maps to FinishAt. Any other known key is
            // rejected with a Failure.
            val schedulerType = when (optionKey) {
                OptionKey.StartTime ->
                    SchedulerType.StartAt

                OptionKey.StopTime ->
                    SchedulerType.FinishAt

                else -> {
                    return Failure(PelrovoError("Unknown schedulerType for start option ${input.code}"))
                }
            }

            val command = ControlCommand(
                code = optionKey.id,
                userSelection = input.label?.toString() ?: "",
                processCommandType = UiUpdateStrategy.Pessimistic
            )

            // scheduleStart reports success as a Boolean. False is turned into a Failure, and true
            // returns SuccessUnit.
            if (delayStartSender.scheduleStart(appliance, command, schedulerType))
                SuccessUnit
            else
                Failure(PelrovoError("Set delay start failed"))
        } catch (ex: Exception) {
            Failure(PelrovoError(ex.message, ex))
        }
    }

    override suspend fun handleEvent(value: DelayStartInput): OptionalValue<Unit> {
        return setDelayStart(value)
    }
}
