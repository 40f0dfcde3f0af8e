package app.wellbeing.reducer

import app.flow.CommandChannel

/**
 * A side-effect handler of the app store: after each action is reduced, the store hands the new
 * state and the action to every handler; a handler does its work (network, storage, analytics) and
 * sends follow-up actions and one-off effects for the screens into [CommandChannel]. What it
 * returns (a flow or a dispatcher of further work, or Unit) is run by the store.
 */
interface EffectHandler {
    suspend fun handle(state: State, action: Action2, channel: CommandChannel): Any?
}
