package app.appliance33

import app.appliance13.ApplianceModel
import app.care.debugmenu.AppState
import app.wellbeing.reducer.State
import kotlinx.coroutines.flow.StateFlow

/**
 * The appliance the app store's screens work on now (AppState.phCoreState); throws where the
 * store holds none, which the callers that ask for it catch.
 */
val StateFlow<State>.phCoreState: ApplianceModel
    get() = (value as AppState).phCoreState ?: throw IllegalStateException("No current appliance")
