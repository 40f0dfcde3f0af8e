package store

import app.flow.CommandChannel
import app.wellbeing.reducer.Action2
import app.wellbeing.reducer.State

/**
 * A side-effect handler of the store, as dispatch.ActionDispatcher implements it: given the state
 * after an action and the action, it does its feature's work, sends follow-up actions into
 * [CommandChannel] and returns what the store runs next (or a no-op).
 */
interface Effect {
    suspend fun process(state: State, action: Action2, channel: CommandChannel): Any
}
