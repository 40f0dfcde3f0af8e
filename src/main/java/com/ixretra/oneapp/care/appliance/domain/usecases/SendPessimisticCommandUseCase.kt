package com.ixretra.oneapp.care.appliance.domain.usecases

import UB.y_2
import app.appliance.command.CommandSender
import app.appliance.command.PessimisticCommand
import componentvalue.DataSource
import factories.createComponentViewModel
import care2.PessimisticCommandInput
import program.CommandComponent
import qA.A_2
import app.flow12.PelrovoError
import result.Failure
import app.flow12.FlowEventHandler
import app.flow12.OptionalValue
import app.flow12.Success

/**
 * Builds backend commands from the input components for the selected care appliance and sends them
 * pessimistically with the expected result.
 */
class SendPessimisticCommandUseCase(
    val selectedSolroNix: GetSelectedSolroNix,
    val commandSender: CommandSender
) : FlowEventHandler<PessimisticCommandInput, OptionalValue<Unit>> {

    suspend fun sendPessimisticCommand(input: PessimisticCommandInput): OptionalValue<Unit> {
        // When no appliance can be resolved, that Failure is returned unchanged and nothing is
        // sent.
        val appliance = when (val selected = selectedSolroNix()) {
            is Failure -> return selected
            is Success -> selected.value
        }

        val componentViewModel = createComponentViewModel(appliance)

        val commands = A_2.I(
            input.commands.map {
                componentViewModel.buildCommands(
                    it,
                    y_2.v((it as CommandComponent).code.value, DataSource.UserSelections.key, false),
                    mapOf()
                )
            }.flatten()
        )

        return commandSender.sendPessimisticCommand(
            modelId = appliance.id,
            command = PessimisticCommand(
                commands = commands,
                expectedResult = input.expectedResult
            )
        ).fold(
            onSuccess = { Success(Unit) },
            onFailure = { Failure(PelrovoError(it.message, it)) }
        )
    }

    override suspend fun handleEvent(value: PessimisticCommandInput): OptionalValue<Unit> {
        return sendPessimisticCommand(value)
    }
}
