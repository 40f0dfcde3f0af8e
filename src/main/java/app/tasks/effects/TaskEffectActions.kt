package app.tasks.effects

import app.care.debugmenu.AppState
import app.places.ApplianceCommand
import app.places.ApplianceStateUpdate
import app.places.PlaceLoadCollector
import app.wellbeing.reducer.Action2
import app.wellbeing.reducer.ActionHandler
import app.wellbeing.reducer.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow

/**
 * A [TaskEffectHandler] in the app store's list of handlers: the store runs [ActionHandler]s, and
 * this hands each action on to the handler's effect, with the store's shared flow for its one-off
 * output (the screens' messages) and the store dispatching the actions of the flow it returns.
 * The places' load ([ApplianceStateUpdate]: app.places.PlaceCollectorInit asks for it, the place
 * repository's save and update ask again) is the places step [PlaceLoadCollector], which reads the
 * place repository as this handler's source: the loaded places, and the outcome to the screen.
 */
class TaskEffectActions(private val handler: TaskEffectHandler) : ActionHandler {
    @Suppress("UNCHECKED_CAST")
    override suspend fun handle(state: State, action: Action2, channel: MutableSharedFlow<Any?>): Flow<Action2> =
        if (action is ApplianceStateUpdate && state is AppState) {
            flow<Any> { PlaceLoadCollector(handler, state, channel as MutableSharedFlow<ApplianceCommand>, action).invoke(this) } as Flow<Action2>
        } else {
            handler(state, action, channel as MutableSharedFlow<Any>)
        }
}
