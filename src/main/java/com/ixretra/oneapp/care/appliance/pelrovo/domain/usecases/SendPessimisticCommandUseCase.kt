/*
 * Sends commands to the currently selected appliance. It looks up the selection, expands the
 * requested commands with a builder made for that appliance, and hands them with the request's
 * expected states to the command sender. If no appliance is selected, that Outcome is returned.
 * Any exception while building or sending, including a failed send result rethrown by getOrThrow,
 * becomes a Failure. Success yields ResultState(Unit).
 */
package com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases

import appliance.SolroNix
import com.ixretra.oneapp.care.appliance.domain.usecases.GetSelectedSolroNix2 as GetSelectedSolroNix
import commandmodel.Command
import commandrequest.CommandRequest
import commands.ConfigurableCommand
import commandsender.CommandEnvelope
import commandsender.CommandSender
import commandutils.commandBuilderFor
import usecase.ActionResult
import usecase.Failure
import usecase.Outcome
import usecase.ResultState
import usecase.SuspendAction

class SendPessimisticCommandUseCase(
    private val selectedAppliance: GetSelectedSolroNix,
    private val commandSender: CommandSender,
) : SuspendAction<CommandRequest<Command>, Unit> {

    override suspend fun invoke(request: CommandRequest<Command>): ActionResult<Unit> {
        return when (val result = selectedAppliance()) {
            is Outcome -> result
            is ResultState -> {
                val appliance = result.value
                try {
                    val commands = buildCommands(request.commands, appliance)
                    commandSender.send(appliance.applianceId(), CommandEnvelope(commands, request.expectedStates))
                        .getOrThrow()
                    ResultState(Unit)
                } catch (e: Exception) {
                    Outcome(Failure(e.message, e))
                }
            }
        }
    }

    /**
     * One builder is created per call and reused for every command. Null entries are dropped after
     * flattening, so the returned list can be empty even when the input was not.
     */
    fun buildCommands(commands: List<Command>, appliance: SolroNix): List<Command> {
        val commandBuilder = commandBuilderFor(appliance)
        // Each command may expand into several, so the built lists are flattened into one.
        return (
            commands.map {
                // Every command must be a ConfigurableCommand, since any other type throws
                // ClassCastException here, which invoke turns into a Failure.
                val config = (it as ConfigurableCommand).config()
                // The second argument is true only when the config path contains userSelections,
                // matched case-sensitively because ignoreCase is false.
                commandBuilder.build(
                    it,
                    config.path.contains("userSelections", false),
                    emptyMap(),
                )
            }.flatten()
        ).filterNotNull()
    }
}
