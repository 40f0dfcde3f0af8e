package app.navigation

import app.actions.SetupCallback

/** Builds the actions of the setup screens' buttons. */
class ActionFactory {
    /** The button action that carries out [callback] (the screen hands it back to the setup flow). */
    fun create(callback: SetupCallback): Any = callback
}
