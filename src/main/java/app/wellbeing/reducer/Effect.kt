package app.wellbeing.reducer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A side-effect of the app store, as app.tasks.effects.TaskEffectHandler implements it: given the
 * state and an action, it returns the flow of follow-up actions; [dispatch] carries one-off
 * effects for the screens.
 */
interface Effect {
    suspend operator fun invoke(state: State, action: Action2, dispatch: MutableSharedFlow<Any>): Flow<Action2>
}
