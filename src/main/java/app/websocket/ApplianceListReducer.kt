package app.websocket

import app.wellbeing.reducer.Action2

/**
 * A reducer of the appliance list, as the core state's reducer (app.state.StateReducer) hands the
 * list to it: app.core2.ApplianceReducer, through [BaseReducer].
 */
abstract class ApplianceListReducer {
    abstract fun reduce(state: ApplianceListState, action: Action2): ApplianceListState
}

/**
 * The base of the appliance list's reducer: an action that the reducer does not handle leaves the
 * list as it is.
 */
open class BaseReducer : ApplianceListReducer() {
    override fun reduce(state: ApplianceListState, action: Action2): ApplianceListState = state
}
