/*
 * Applies a batch of shortcut changes to the selected appliance, one event at a time. For each
 * event, one handler chosen for the appliance is reset with the event, builds the commands and is
 * dispatched. Commands then go to the WD use case for an HCAppliance, or straight to the settings
 * repository otherwise, and each success is followed by a second dispatch. The first failure or
 * exception stops the loop and returns a Failure holding a ShortcutError; earlier events are not
 * undone here.
 */
package com.ixretra.oneapp.common.applianceShortcut.domain.usecases

import app.appliance13.ApplianceModel
import appliancemodel.HCAppliance
import settings.ApplianceSettingsRepository
import com.ixretra.oneapp.common.applianceShortcut.domain.usecases.wd.SendWDShortcutCommandsUseCase
import java.util.concurrent.CancellationException
import app.flow12.Failure
import app.flow12.FlowEventHandler
import app.flow12.OptionalValue
import app.flow12.Success
import app.shortcut.SetShortcutData
import shortcut.ShortcutError
import app.flow2.HandlerProvider
import app.flow2.PreSendCommandData
import app.viewmodel2.FlowViewModel
import app.shortcut.wd.SendWDShortcutCommandsUseCaseData

class SetShortcutUseCase(
    val applianceRepository: FlowViewModel,
    val commandSender: ApplianceSettingsRepository,
    val shortcutHandler: HandlerProvider,
    val wdShortcutCommandsUseCase: SendWDShortcutCommandsUseCase,
) : FlowEventHandler<Any, Any> {

    suspend fun setShortcuts(events: List<SetShortcutData>): OptionalValue {
        try {
            val appliance = applianceRepository.state.applianceState.selection.getSelectedAppliance()
                ?: throw CancellationException("appliance not found")

            // The handler is selected once per call, so every event in the list shares it.
            val handler = shortcutHandler.select(appliance)

            for (e in events) {
                val shortcut = e.shortcut
                val deleteShortcut = e.deleteShortcut
                val favorite = e.favorite

                val event = PreSendCommandData(
                    appliance = appliance,
                    shortcutSetting = shortcut,
                    favorite = favorite,
                    deleteShortcut = deleteShortcut
                )
                handler.reset(event)

                // A delete event takes its commands from listOptions and any other event from
                // listItems, both computed before the first dispatch.
                val commands =
                    if (deleteShortcut) handler.listOptions(appliance, shortcut, favorite) else
                        handler.listItems(appliance, shortcut, favorite)

                handler.dispatch(appliance, shortcut, favorite)

                if (appliance is HCAppliance) {
                    val uc = wdShortcutCommandsUseCase
                    val result = uc.sendCommands(
                        SendWDShortcutCommandsUseCaseData(
                            appliance = appliance as ApplianceModel,
                            commands = commands,
                            shortcutName = shortcut.optionKey,
                        )
                    )
                    // A Failure aborts the remaining events through the catch below; a result that
                    // is neither Failure nor Success skips the dispatch without raising an error.
                    if (result is Failure) {
                        throw CancellationException("sendWDShortcutCommandsUseCase failed")
                    } else if (result is Success) {
                        handler.dispatch(appliance, e.shortcut, e.favorite)
                    }
                } else {
                    if (commandSender.executeCommands(appliance.id, *commands.toTypedArray()).success) {
                        handler.dispatch(appliance, e.shortcut, e.favorite)
                    } else {
                        throw CancellationException("api failed")
                    }
                }
            }
            return Success(Unit)
        } catch (e: Exception) {
            return Failure(ShortcutError(e.message))
        }
    }

    override suspend fun handleEvent(eventData: Any): Any {
        // The unchecked cast only checks for a List, so a list with other element types fails
        // later inside the loop.
        return setShortcuts(eventData as List<SetShortcutData>)
    }
}
