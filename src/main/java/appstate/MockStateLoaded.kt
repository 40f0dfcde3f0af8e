package appstate

import app.wellbeing.reducer.Action2

/**
 * The debug menu's mock settings as loaded: whether the websocket is mocked and the mocked APIs.
 * The store's reduce step (app.wellbeing.reducer.ActionReducerCoroutine) writes both into the app
 * state.
 */
data class MockStateLoaded(val enabled: Boolean, val items: List<String>) : Action2
