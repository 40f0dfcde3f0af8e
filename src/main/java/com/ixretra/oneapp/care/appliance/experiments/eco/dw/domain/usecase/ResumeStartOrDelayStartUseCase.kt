/*
 * Either schedules a delayed start or starts the dishwasher at once, depending on whether the
 * experiment input carries a delay start value. With a non-empty value, setDelayedStart receives
 * the command sender, the appliance id, the appliance's current StartTime setting as text and the
 * requested delay, and a callback that reports the appliance id to the command tracker. With a
 * null or empty value, a START command is sent instead. Every outcome is an OptionalValue, and
 * exceptions become a Failure.
 */
package com.ixretra.oneapp.care.appliance.experiments.eco.dw.domain.usecase

import app.appliance.command.CommandSender
import appliance.clean.ApplianceCommandTracker
import bh.DishwasherEcoExperimentUsecaseInput
import componentvalue.OptionKey
import com.ixretra.oneapp.care.appliance.domain.usecases.SendExecuteCommand
import commands.CommandType
import care2.ApplianceCommand
import delaystart.setDelayedStart
import app.flow12.PelrovoError
import app.flow12.Failure
import app.flow12.FlowEventHandler
import app.flow12.OptionalValue
import app.flow12.Success

class ResumeStartOrDelayStartUseCase(
    private val delayStartRepository: CommandSender,
    private val startTimeProvider: ApplianceCommandTracker,
    private val sendExecuteCommand: SendExecuteCommand
) : FlowEventHandler<DishwasherEcoExperimentUsecaseInput, OptionalValue> {
    /** The use case that sends the start command (the eco experiment's "start now"). */
    val programCommandSender: SendExecuteCommand
        get() = sendExecuteCommand

    suspend fun resumeOrDelayStart(e: DishwasherEcoExperimentUsecaseInput): OptionalValue {
        return try {
            val delayStartTime = e.delayStartInput
            val appliance = e.appliance
            when {
                // A null value and an empty string both fall through to the immediate start
                // branch.
                !delayStartTime.isNullOrEmpty() -> {
                    val startTimeKey = OptionKey.StartTime
                    val startTime = appliance.settingValues[startTimeKey.key]
                    val r = setDelayedStart(
                        delayStartRepository,
                        appliance.id,
                        startTime.toString(),
                        delayStartTime.toString(),
                        startTimeKey
                    ) {
                        startTimeProvider.onDelayStartApplied(e.appliance.id)
                    }
                    // A Result with no exception counts as success. Any exception is replaced by a
                    // fixed message, so its cause is not carried in the Failure.
                    when (r.exceptionOrNull()) {
                        null -> {
                            // all good
                            Success(Unit)
                        }

                        else -> {
                            Failure(PelrovoError("Could not apply delay start"))
                        }
                    }
                }

                else -> {
                    sendExecuteCommand(ApplianceCommand(appliance, CommandType.START))
                }
            }
        } catch (exception: Exception) {
            Failure(PelrovoError(exception.message, exception))
        }
    }

    override suspend fun handleEvent(event: DishwasherEcoExperimentUsecaseInput): OptionalValue =
        resumeOrDelayStart(event)
}
