package com.ixretra.oneapp.common.applianceShortcut.domain.usecases

import app.appliance.model.Appliance
import app.care.debugmenu.AppState
import app.editor.ProgramTemplate
import app.evlator.ApplianceComponentFilter
import app.favorite.Favorite
import app.flow12.Failure
import app.flow12.OptionalValue
import app.flow12.PelrovoError
import app.flow12.Success
import app.flow2.HandlerProvider
import app.shortcut.GetShortcutData
import app.viewmodel2.FlowViewModel

/**
 * Finds the shortcut slots of the selected appliance that hold the given favorites (the slots whose
 * settings match a favorite, as [ApplianceComponentFilter] compares them).
 */
class GetShortcutUseCase(
    val applianceRepository: FlowViewModel,
    val componentFilter: ApplianceComponentFilter,
    val shortcutHandler: HandlerProvider,
) {
    /** The favorites of the last request, whose slots [getShortcuts] looks up. */
    private var favorites: List<Favorite> = emptyList()

    /** The slots that hold [data]'s favorites, in the favorites' order; a Failure without a selected appliance. */
    internal suspend fun execute(data: GetShortcutData): OptionalValue {
        return try {
            favorites = data.favorites
            val appliance = selectedAppliance() ?: throw IllegalStateException("appliance not found")
            Success(getShortcuts(appliance))
        } catch (e: Exception) {
            Failure(PelrovoError(e.message, e))
        }
    }

    /** The slots of [appliance] that hold one of the requested favorites; none without an appliance. */
    suspend fun getShortcuts(appliance: Appliance?): ArrayList<ProgramTemplate> {
        val shortcuts = ArrayList<ProgramTemplate>()
        if (appliance == null) return shortcuts
        for (favorite in favorites) {
            shortcuts.addAll(componentFilter.filterComponents(appliance, favorite))
        }
        return shortcuts
    }

    /** The slots of the selected appliance that hold [favorite]. */
    suspend fun shortcutsOf(favorite: Favorite): List<ProgramTemplate> {
        val appliance = selectedAppliance() ?: return emptyList()
        return componentFilter.filterComponents(appliance, favorite)
    }

    /** The appliance selected in the app's state; null when none is selected. */
    fun selectedAppliance(): Appliance? =
        (applianceRepository.currentState as? AppState)?.coreState?.applianceListState?.selectedAppliance()
}
