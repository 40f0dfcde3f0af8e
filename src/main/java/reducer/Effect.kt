package reducer

import app.wellbeing.reducer.Action2
import app.wellbeing.reducer.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A side-effect of the store, as app.appliance32.CleaningStateEffect implements it: given the
 * state and an action, it returns the flow of follow-up actions; [channel] carries one-off
 * effects for the screens.
 */
interface Effect {
    suspend fun perform(state: State, action: Action2, channel: MutableSharedFlow<Any?>): Flow<Action2>
}
