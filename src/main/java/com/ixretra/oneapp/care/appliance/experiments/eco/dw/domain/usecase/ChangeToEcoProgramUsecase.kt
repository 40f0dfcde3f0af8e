/*
 * Switches the dishwasher to its eco program and then starts it, as a flow event handler for an
 * appliance model. The program component is looked up in the appliance definition, set to the eco
 * program id, and sent with its matching setting item through the pessimistic command use case. A
 * START command goes out through SendExecuteCommand only after that call reports Success. Every
 * exception is returned as a Failure carrying it, including the one thrown for a result that is
 * neither Success nor Failure.
 */
package com.ixretra.oneapp.care.appliance.experiments.eco.dw.domain.usecase

import app.appliance13.ApplianceModel
import care2.ApplianceCommand
import care2.PessimisticCommandInput
import com.ixretra.oneapp.care.appliance.domain.usecases.SendExecuteCommand
import com.ixretra.oneapp.care.appliance.domain.usecases.SendPessimisticCommandUseCase
import core.UseCase
import commands.CommandType
import lookup.getProgramWrapper
import app.flow12.PelrovoError
import app.flow12.Failure
import app.flow12.FlowEventHandler
import app.flow12.OptionalValue
import app.flow12.Success
import program.ProgramId
import setting.toSettingItem

class ChangeToEcoProgramUsecase(
    private val sendPessimisticCommandUseCase: SendPessimisticCommandUseCase,
    val sendExecuteCommand: SendExecuteCommand
) : FlowEventHandler<ApplianceModel, OptionalValue> {
    suspend fun changeToEcoProgram(appliance: ApplianceModel): OptionalValue {
        return try {
            // If no program component is found, the call ends here with a Failure, before any
            // command is sent.
            val programWrapper = getProgramWrapper(appliance.definition.components)
                ?: return Failure(
                    PelrovoError(
                        "Couldn't find eco program component for appliance ${appliance.id}"
                    )
                )
            val program = programWrapper.withValue(ProgramId.Eco.value)
            val programs = listOf(program)
            val settings = listOf(program.toSettingItem())

            // Applies the program change, then starts the appliance
            val changeAndStart = UseCase changeAndStart@{ input: PessimisticCommandInput ->
                val result = sendPessimisticCommandUseCase.sendPessimisticCommand(input)
                if (result is Failure) return@changeAndStart result
                // A result that is neither Failure nor Success throws here, and the catch below
                // turns it into a Failure.
                if (result !is Success) throw NoWhenBranchMatchedException()
                sendExecuteCommand.executeCommand(ApplianceCommand(appliance, CommandType.START))
            }
            val useCase = UseCase { input: PessimisticCommandInput -> changeAndStart(input) }
            useCase(PessimisticCommandInput(programs, settings))
        } catch (e: Exception) {
            Failure(PelrovoError(e.message, e))
        }
    }

    override suspend fun handleEvent(event: ApplianceModel): OptionalValue =
        changeToEcoProgram(event)
}
