/*
 * Marks which favorite matches an air purifier's current settings. It clears every existing
 * selected and suggested flag and resets the selection to -1. When the mapper finds a match, it
 * flags that favorite and selects its index.
 */
package app.appliance32

import app.care.debugmenu.AppState
import app.enummap.PurifierStatusHelper
import wellbeing.WellbeingAirPurifier

suspend fun selectApplianceMode(appState: AppState, action: SelectFavoriteIfMatchesSettings2, repo: ApplianceActionController) {
    val airPurifier = appState.coreState.appliances.items?.find { it.id == action.applianceId } ?: return
    if (airPurifier !is WellbeingAirPurifier) return

    val favorites = action.favorites

    val currentState = airPurifier
    val newState = repo.stateMapper.findMatchingSettings(currentState, favorites)

    favorites.find { it.isSelected }?.let { it.isSelected = false }

    favorites.find { it.isSuggestedSelected }?.let { it.isSuggestedSelected = false }

    action.selectFavorite(-1)

    if (newState == null) {
        return
    }

    newState.isSelected = true
    // The suggested flag is set only when the helper also reports the same mode state.
    newState.isSuggestedSelected = PurifierStatusHelper.isSameModeState(airPurifier, newState)

    // indexOf gives -1 if the matched object is not in the list.
    action.selectFavorite(favorites.indexOf(newState))
}
