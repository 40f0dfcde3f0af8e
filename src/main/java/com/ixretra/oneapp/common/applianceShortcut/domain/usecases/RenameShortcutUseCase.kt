package com.ixretra.oneapp.common.applianceShortcut.domain.usecases

import app.appliance.model.Appliance
import app.appliance17.ControlCommand
import app.care.debugmenu.AppState
import app.evlator.ApplianceComponentFilter
import app.favorite.Favorite
import app.flow12.Failure
import app.flow12.OptionalValue
import app.flow12.PelrovoError
import app.flow12.Success
import app.flow2.HandlerProvider
import app.flow2.PreSendCommandData
import app.viewmodel2.FlowViewModel
import settings.ApplianceSettingsRepository

/**
 * Brings the appliance's shortcuts in line with a favorite that was renamed: every shortcut of the
 * selected appliance that holds the favorite's settings is sent again, under the favorite's new
 * name, the way [SetShortcutUseCase] sends a shortcut.
 */
class RenameShortcutUseCase(
    val applianceRepository: FlowViewModel,
    val shortcutHandler: HandlerProvider,
    val componentFilter: ApplianceComponentFilter,
    val commandSender: ApplianceSettingsRepository,
) {

    /** Renames the shortcuts that hold [favorite]; Success when every one was sent again. */
    suspend fun execute(favorite: Favorite): OptionalValue = renameShortcut(favorite)

    suspend fun renameShortcut(favorite: Favorite?): OptionalValue {
        return try {
            val renamed = favorite ?: throw IllegalArgumentException("no favorite to rename")
            val appliance: Appliance = (applianceRepository.currentState as? AppState)
                ?.coreState?.applianceListState?.selectedAppliance()
                ?: throw IllegalStateException("appliance not found")
            val handler = shortcutHandler.select(appliance)
            for (shortcut in componentFilter.filterComponents(appliance, renamed)) {
                handler.reset(PreSendCommandData(appliance, shortcut, renamed, false))
                val commands = handler.listItems(appliance, shortcut, renamed).filterIsInstance<ControlCommand>()
                if (!commandSender.sendCommands(appliance.id, commands).success) {
                    throw IllegalStateException("api failed")
                }
                handler.dispatch(appliance, shortcut, renamed)
            }
            Success(Unit)
        } catch (e: Exception) {
            Failure(PelrovoError(e.message, e))
        }
    }
}
