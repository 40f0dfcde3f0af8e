/*
 * Marks the favorite that matches the appliance's current settings as selected and reports its
 * index through the action's callback.
 */
package app.appliance32

import app.dalvolia.RobotStateMapper
import app.care.debugmenu.AppState
import app.wellbeing.reducer.Action2
import wellbeing.ListItemState

internal fun selectFavoriteCoroutine(
    rvcMiddleware: WellbeingRvcMiddleware,
    appState: AppState,
    action: Action2
) {
    action as SelectFavoriteIfMatchesSettings
    val applianceId = action.applianceId
    val wellbeingRvc = WellbeingRvcMiddleware.findWellbeingRvc(rvcMiddleware, appState, applianceId)
        as? ListItemState ?: return
    val favorites = action.favorites

    // The current settings become selection/value pairs, which RobotStateMapper compares with each
    // favorite.
    val curSelection = RobotStateMapper.buildSettingCommands(wellbeingRvc)
        .map { Pair(it.selection, it.selectionValue) }

    // set current selection.
    val newFavorite = RobotStateMapper.findMatchingFavorite(curSelection, favorites)
    // The old selection is cleared and -1 is reported first, so when nothing matches, the callback
    // ends at -1 and no favorite stays selected.
    favorites.find { it.isSelected }?.let { curFavorite -> curFavorite.isSelected = false }
    action.selectFavorite(-1)

    if (newFavorite != null) {
        newFavorite.isSelected = true
        action.selectFavorite(favorites.indexOf(newFavorite))
    }
}
