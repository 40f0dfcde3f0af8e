package app.ui

import topbar.BackHandlerState

/** Builds a screen's back action (the object form the evsaTec filter screen calls). */
object ViewState {
    /** The back action that runs [action] (a compiled no-argument lambda). */
    fun create(action: Function0<*>): BackHandlerState = BackHandlerState(onClick = { action.invoke() })
}
