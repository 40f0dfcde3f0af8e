package app.tasks.effects

import app.wellbeing.reducer.Action2
import app.wellbeing.reducer.ActionHandler
import app.wellbeing.reducer.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A [TaskEffectHandler] in the app store's list of handlers: the store runs [ActionHandler]s, and
 * this hands each action on to the handler's effect, with the store's shared flow for its one-off
 * output (the screens' messages) and the store dispatching the actions of the flow it returns.
 */
class TaskEffectActions(private val handler: TaskEffectHandler) : ActionHandler {
    @Suppress("UNCHECKED_CAST")
    override suspend fun handle(state: State, action: Action2, channel: MutableSharedFlow<Any?>): Flow<Action2> =
        handler(state, action, channel as MutableSharedFlow<Any>)
}
