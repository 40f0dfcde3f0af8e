package E8

import app.wellbeing.reducer.Action2
import app.wellbeing.reducer.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A middleware of the care store (app.progress2.SolroNixLocationMiddleware): given the state after
 * an action and the action, it gives the flow of follow-up actions, sending one-off effects for the
 * screens into [resolver].
 */
interface CareMiddleware {
    suspend fun process(state: State, action: Action2, resolver: MutableSharedFlow<Any?>): Flow<Action2>
}
