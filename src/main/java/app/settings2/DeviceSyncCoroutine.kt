/*
 * Runs as a suspend block in a coroutine scope and brings a list item's favorite selection in line
 * with the purifier. When a favorite is both suggested-selected and selected, and a selected
 * favorite exists, it dispatches a SelectFavoriteChip holding a copy of the selected favorite. It
 * then always calls scope.onStart(). Only when no favorite is selected does it load the
 * pollen-mode state from the appliance, clear its suggested flag and push it to scope as an
 * ItemStateUpdate.
 */
package app.settings2

import app.actions2.ActionViewModel
import app.enummap.PurifierStatusHelper
import app.ui.actions.ActionHandler
import app.payments.ops.ProgramStateMapper
import app.reader.FavoriteEditViewModel as ApplianceCommand
import app.reader.ItemStateUpdate
import app.reader.ListItemSpec
import app.appliance32.SelectFavoriteChip
import wellbeing.WellbeingAirPurifier
import kotlinx.coroutines.CoroutineScope

internal class DeviceSyncCoroutine(
    private val state: ListItemSpec,
    private val callback: ActionViewModel,
    private val scope: ApplianceCommand,
    private val repository: WellbeingAirPurifier
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val selectedFavorite = state.selectedFavorite
        // Both flags must be set on the same entry; find returns the first match, or null when
        // favorites is empty.
        val suggestedFavorite = state.favorites.find { favorite ->
            favorite.isSuggestedSelected && favorite.isSelected
        }
        
        if (suggestedFavorite != null && selectedFavorite != null) {
            // The chip receives a copy from ProgramStateMapper.copyFor, while the completion
            // handler still receives the original selectedFavorite.
            val copiedFavorite = ProgramStateMapper.copyFor(selectedFavorite)
            callback.dispatch(
                SelectFavoriteChip(
                    selectedFavoriteId = copiedFavorite.favoriteId,
                    newSelectedFavorite = copiedFavorite,
                    onComplete = ActionHandler(state, scope, selectedFavorite, 14)
                )
            )
        }
        
        // The result is not used; onStart runs either way.
        state.favorites.isEmpty()
        scope.onStart()
        
        // Because of this early return, the pollen-mode load below happens only when there is no
        // selected favorite.
        if (selectedFavorite != null) {
            return
        }
        
        val loadedSettings = PurifierStatusHelper.loadPollenModeState(repository)
        loadedSettings.isSuggestedSelected = false
        scope.updateState(ItemStateUpdate(scope, loadedSettings, 1))
    }
}
