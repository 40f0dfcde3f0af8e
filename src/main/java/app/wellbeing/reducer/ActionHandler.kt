package app.wellbeing.reducer

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A handler of the app store's actions for one feature group (sign-in, flows ...): given the
 * state after an action was reduced and the action, it returns the work that follows from it (a
 * flow of further actions, or an empty flow when the action is not one of its own), sending one-off
 * output into [channel].
 */
interface ActionHandler {
    suspend fun handle(state: State, action: Action2, channel: MutableSharedFlow<Any?>): Any?
}
