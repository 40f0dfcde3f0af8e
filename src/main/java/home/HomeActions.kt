package home

import app.wellbeing.reducer.Action2

// The home's actions that the store's reduce step (app/wellbeing/reducer/ActionReducerCoroutine.kt,
// its home branch) reduces into AppState.homeState, with the members that the branch reads.

/** The home starts or stops loading. */
data class SetHomeLoading(val loading: Boolean) : Action2

/** The home's loading flag changes while it is shown. */
data class UpdateHomeLoading(val loading: Boolean) : Action2

/** The home's data has loaded. */
data class HomeDataLoaded(val data: Any?) : Action2

/** The home's view is expanded or collapsed. */
data class SetHomeExpanded(val expanded: Boolean) : Action2
