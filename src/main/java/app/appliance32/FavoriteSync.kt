/*
 * Runs on an action flow. When the selected favourite holds a map setting, it emits the everywhere
 * commands rebuilt from the current rvc state and then a follow-up action that carries the same
 * appliance, favourites and callback.
 */
package app.appliance32

import app.care.debugmenu.AppState
import app.everywhere.buildEverywhereCommands
import app.everywhere.getPowerMode
import app.wellbeing.reducer.Action2 as Action
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import wellbeing.EverywhereSetting
import wellbeing.WellbeingRvcState
import wellbeing.ZoneSettingType

// Resends the everywhere setting commands when the selected favourite contains a map setting
suspend fun FlowCollector<Any>.favoriteSync(
    action: Action,
    appState: AppState,
    wellbeingRvcMiddleware: WellbeingRvcMiddleware
) {
    // The unchecked cast throws if any other action type is sent here.
    action as SelectFavoriteCurrentEverywhereSetting

    val wellbeingState =
        wellbeingRvcMiddleware.findWellbeingRvc(appState, action.applianceId) as? WellbeingRvcState ?: return
    val favorite = action.favorites.find { it.isSelected } ?: return
    val applianceSettings = favorite.applianceSettings

    if (applianceSettings.none { it.key == ZoneSettingType.MapSetting.key }) return

    // Commands are built from the power mode already in the state, and a 20 ms pause follows each
    // emit, so the device receives them one at a time.
    buildEverywhereCommands(EverywhereSetting(wellbeingState.getPowerMode()), wellbeingState).forEach {
        emit(it)
        delay(20)
    }

    emit(
        SelectFavoriteAfterSync(
            action.applianceId,
            action.favorites,
            action.selectFavorite
        )
    )
}
