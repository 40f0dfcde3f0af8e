/*
 * Bridges the effect handler to RoutineActionHandler.setOrCreateAction; the source must be that
 * handler and the action a SetOrCreateModifiableAction, or the casts throw ClassCastException.
 */
package app.tasks.effects

import app.flow.CommandChannel
import kotlinx.coroutines.flow.FlowCollector
import app.care.debugmenu.AppState
import app.wellbeing.reducer.Action2

suspend fun setOrCreateActionCoroutine(
    dependencies: TaskEffectHandler,
    state: AppState,
    action: Action2,
    channel: CommandChannel,
    collector: FlowCollector<Any>,
) {
    (dependencies.source as RoutineActionHandler).setOrCreateAction(
        state,
        collector,
        action as SetOrCreateModifiableAction,
        channel
    )
}
