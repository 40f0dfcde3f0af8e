package redux

import app.wellbeing.reducer.Action2
import app.wellbeing.reducer.State
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A store middleware: handles an action against the state, with the store's action stream to emit
 * further actions into; the result is what the handling gives (a flow of actions for the ones the
 * middleware knows).
 */
interface Middleware {
    suspend fun dispatch(state: State, action: Action2, actions: MutableSharedFlow<Any?>): Any
}
