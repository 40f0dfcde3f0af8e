package app.appliance32

import app.care.debugmenu.AppState
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector
import wellbeing.ListItemState

// Requests the zones again when the favorite's name is not among the appliance's known entries
suspend fun CheckFavoriteCoroutine(collector: FlowCollector<Any?>, action: Action2, state: AppState) {
    (action as FavoriteAction).let { a: FavoriteAction ->
        val favorites = (state.coreState.applianceListState.findAppliance(a.target.applianceId()) as? ListItemState)?.favorites
        // An empty name never triggers a request.
        val name = a.target.favoriteName()
        // A null favorites list counts as not containing the name.
        val contains = favorites?.any { it.id == name } == true
        (name.length > 0 && !contains).let { b: Boolean -> if (b) collector.emit(ZoneRequest(a.target.applianceId())) }
    }
}
