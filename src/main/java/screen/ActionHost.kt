package screen

import action.UiAction

/** A screen host whose [actions] take the screen's [UiAction]s (app/callbacks/CallbackDispatcher kind 0). */
interface ActionHost {
    val actions: UiActionDispatcher
}

/** Takes the actions of a screen. */
fun interface UiActionDispatcher {
    fun dispatch(action: UiAction)
}
