/*
 * Builds and sends a pessimistic command for the currently selected care appliance. The selection
 * outcome is checked first, and any result that isn't a Success is returned unchanged. Each input
 * command is then expanded into component commands by a component view model built from that
 * appliance. The commands go to CommandSender together with the expected result, and its Result is
 * folded into Success(Unit) or a Failure that carries the throwable.
 */
package com.ixretra.oneapp.care.appliance.domain.usecases

import app.appliance.command.CommandSender
import app.appliance13.ApplianceModel
import app.appliance.command.PessimisticCommand
import componentvalue.DataSource
import factories.createComponentViewModel
import care2.PessimisticCommandInput
import program.CommandComponent
import app.flow12.PelrovoError
import app.flow12.Failure
import app.flow12.FlowEventHandler
import failable.Outcome as OptionalValue
import app.flow12.Success

class SendPessimisticCommandUseCase(
    val selectedSolroNix: GetSelectedSolroNix,
    val commandSender: CommandSender
) : FlowEventHandler<PessimisticCommandInput, OptionalValue<Unit>> {

    suspend fun sendPessimisticCommand(input: PessimisticCommandInput): OptionalValue<Unit> {
        val appliance = when (val selected = selectedSolroNix()) {
            is Failure -> return selected
            is Success -> selected.value as ApplianceModel
            else -> return selected
        }

        val componentViewModel = createComponentViewModel(appliance)

        // Each input gives a list of commands. The lists are flattened and nulls are dropped, so
        // an empty input still sends a PessimisticCommand with no commands.
        val commands = (
            input.commands.map {
                // Each input is cast to CommandComponent. The flag is true when its code contains
                // the UserSelections key, compared case-sensitively because ignoreCase is false.
                componentViewModel.buildCommands(
                    it,
                    (it as CommandComponent).code.value.contains(DataSource.UserSelections.key, false),
                    mapOf()
                )
            }.flatten()
        ).filterNotNull()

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
