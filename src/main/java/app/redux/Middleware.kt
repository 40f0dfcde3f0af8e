package app.redux

import app.wellbeing.reducer.Action2
import app.wellbeing.reducer.State
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A store middleware: for each action it answers a flow of further actions, given the state, the
 * store's action stream and the coroutine context it runs in.
 */
interface Middleware {
    fun handle(state: State, action: Action2, dispatch: MutableSharedFlow<Action2>, context: CoroutineContext): Flow<Action2>
}
