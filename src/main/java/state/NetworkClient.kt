package state

import app.state.CommandSource
import app.state.StateEffect

/**
 * The network effects that the debug menu's mock effect handler (app.care.debugmenu.MockEffectHandler)
 * runs, through app.state.EffectRunner, for every action that is not one of its mock actions. In
 * this version the store's own middlewares (base/StartModules.kt) do the network work for each
 * action, so the client adds none of its own.
 */
class NetworkClient(override val effects: List<StateEffect> = emptyList()) : CommandSource
