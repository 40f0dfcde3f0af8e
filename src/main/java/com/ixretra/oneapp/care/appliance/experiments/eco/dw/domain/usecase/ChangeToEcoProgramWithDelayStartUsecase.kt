/*
 * Switches the dishwasher to its eco program and then either starts it or schedules a delayed
 * start. The eco program value and its setting item go out through the pessimistic command use
 * case, and a Failure from that call is returned unchanged. Only on Success is the same experiment
 * input passed to ResumeStartOrDelayStartUseCase, and its result becomes this call's result. Any
 * exception thrown on the way is returned as a Failure that wraps it.
 */
package com.ixretra.oneapp.care.appliance.experiments.eco.dw.domain.usecase

import care2.PessimisticCommandInput
import bh.DishwasherEcoExperimentUsecaseInput
import com.ixretra.oneapp.care.appliance.domain.usecases.SendPessimisticCommandUseCase
import lookup.getProgramWrapper
import app.flow12.PelrovoError
import app.flow12.Failure
import app.flow12.FlowEventHandler
import app.flow12.OptionalValue
import app.flow12.Success
import program.ProgramId
import setting.toSettingItem

class ChangeToEcoProgramWithDelayStartUsecase(
    private val sendPessimisticCommandUseCase: SendPessimisticCommandUseCase,
    private val resumeStartOrDelayStartUseCase: ResumeStartOrDelayStartUseCase
) : FlowEventHandler<DishwasherEcoExperimentUsecaseInput, OptionalValue> {
    suspend fun changeToEcoProgramWithDelayStart(x: DishwasherEcoExperimentUsecaseInput): OptionalValue {
        return try {
            val programWrapper = getProgramWrapper(x.appliance.definition.components)
                ?: return Failure(
                    PelrovoError(
                        "Couldn't find eco program component for appliance ${x.appliance.id}"
                    )
                )
            val program = programWrapper.withValue(ProgramId.Eco.value)
            val input = PessimisticCommandInput(
                listOf(program),
                listOf(program.toSettingItem())
            )
            val result = sendPessimisticCommandUseCase.sendPessimisticCommand(input)
            if (result is Failure) return result
            // Start or delay start runs only after the program change has returned Success.
            if (result !is Success) throw NoWhenBranchMatchedException()

            resumeStartOrDelayStartUseCase.resumeOrDelayStart(x)
        } catch (e: Exception) {
            Failure(PelrovoError(e.message, e))
        }
    }

    override suspend fun handleEvent(event: DishwasherEcoExperimentUsecaseInput): OptionalValue =
        changeToEcoProgramWithDelayStart(event)
}
