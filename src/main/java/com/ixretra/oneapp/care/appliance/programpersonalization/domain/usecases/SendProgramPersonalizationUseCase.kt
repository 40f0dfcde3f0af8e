/*
 * Sends the user's program shortcut choice to the selected appliance as one pessimistic command.
 * send collects the ids of the items marked shown. When showAllPrograms is set, it sends RESET on
 * the shortcut list command key; otherwise it sets the shortcut program list to those ids. Both
 * commands carry the same option value. A failed send gives its own Failure message; other
 * exceptions give a generic one.
 */
package com.ixretra.oneapp.care.appliance.programpersonalization.domain.usecases

import app.appliance.command.CommandSender
import app.appliance.command.PessimisticCommand
import componentvalue.OptionKey
import app.appliance17.ControlCommand
import remote.toValueItem as createOptionValue
import app.flow12.PelrovoError
import app.flow12.Failure
import app.flow12.FlowEventHandler
import failable.Outcome as OperationResult
import app.flow12.Success
import program.personalization.SendProgramPersonalizationUseCaseInput
import app.personalization.ProgramPersonalizationItem
import app.optimistic.UiUpdateStrategy
import app.care.debugmenu.AppState
import app.viewmodel2.FlowViewModel
import app.screens2.currentState

class SendProgramPersonalizationUseCase(
    private val commandSender: CommandSender,
    private val applianceSelector: FlowViewModel
) : FlowEventHandler<Any, Any?> {

    suspend fun send(params: SendProgramPersonalizationUseCaseInput): OperationResult<Unit> {
        return try {
            val appliance = (applianceSelector.currentState() as AppState).phCoreState
                ?: return Failure(PelrovoError("No appliance selected"))

            // Entries that are not ProgramPersonalizationItem are dropped, and the shown ones keep
            // their order. For example, [A shown, B hidden, C shown] gives [A, C].
            val shownPrograms = params.programsToShow.filterIsInstance<ProgramPersonalizationItem>().asSequence()
                .filter { it.shown }
                .map { it.programId.value }
                .toList()
            val programListKey = OptionKey.ShortcutProgramList
            // If createOptionValue returns null, the command is sent with no options.
            val programOptions = createOptionValue(shownPrograms, programListKey.key)
                ?.let { listOf(it) }
                ?: emptyList()

            val shortcutsCommand = if (params.showAllPrograms) PessimisticCommand(
                ControlCommand(OptionKey.ShortcutProgramListCommand.key, "RESET", UiUpdateStrategy.Pessimistic),
                programOptions
            ) else PessimisticCommand(
                ControlCommand(
                    programListKey.key,
                    shownPrograms,
                    UiUpdateStrategy.Pessimistic
                ),
                programOptions
            )

            // This inner try keeps send errors apart from setup errors such as the AppState cast.
            // A failure raised by getOrThrow gets the ShortcutVisibleProgramList message instead
            // of the outer generic one.
            try {
                commandSender.sendCommand(
                    applianceId = appliance.id,
                    command = shortcutsCommand,
                ).getOrThrow()
                Success(Unit)
            } catch (e: Exception) {
                Failure(PelrovoError("Failed to send ShortcutVisibleProgramList", e))
            }
        } catch (e: Exception) {
            Failure(PelrovoError(message = e.message, cause = e))
        }
    }

    override suspend fun handleEvent(event: Any): OperationResult<Unit> {
        // An input of the wrong type throws ClassCastException here, before send's try can catch
        // it.
        return send(event as SendProgramPersonalizationUseCaseInput)
    }
}
