package app.analytics4

import app.actions2.ActionViewModel
import app.care.debugmenu.AppState
import app.ui11.TankModeState
import app.wellbeing.AddCleanZoneEvent

/**
 * The zone saving of the robot's tank screen (app/ui11/TankScreens.kt SaveZoneSection), which
 * names it beside the expanded view's analytics: the zone is handed to the store as a clean zone
 * with its name and the cleaning mode chosen.
 */
class ExpandedViewAnalytics2 {

    /** Hands the zone [name] with the mode of [tankState] to the store; true once it is handed on. */
    suspend fun saveZone(
        actionViewModel: ActionViewModel,
        appState: AppState,
        tankState: TankModeState,
        name: String,
    ): Boolean {
        if (name.isBlank()) return false
        actionViewModel.dispatch(AddCleanZoneEvent(name, tankState.selectedMode?.name ?: "", tankState.hasSmartMode))
        return true
    }
}
