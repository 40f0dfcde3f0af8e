package redux

import app.setup2.ApplianceState
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** A handler of the setup store's actions: for each action it answers the flow of further actions, given the setup state. */
interface ActionHandler {
    suspend fun handle(state: ApplianceState, action: Action2, scope: CoroutineScope): Flow<Action2>
}
