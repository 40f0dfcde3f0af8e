/*
 * Bridges the effect handler to RoutineActionHandler.addRoutineAction by casting its source and
 * target; if either is of another type, a ClassCastException is thrown before anything is emitted
 * or sent.
 */
package app.tasks.effects

import app.flow.CommandChannel
import kotlinx.coroutines.flow.FlowCollector
import app.care.debugmenu.AppState
import app.connectivity2.TrackingDispatcher

suspend fun addRoutineActionCoroutine(
    dependencies: TaskEffectHandler,
    state: AppState,
    channel: CommandChannel,
    collector: FlowCollector<Any>,
) {
    (dependencies.source as RoutineActionHandler).addRoutineAction(
        state,
        collector,
        channel,
        dependencies.target as TrackingDispatcher
    )
}
