package app.overview

import app.care.debugmenu.AppState
import app.tasks.effects.TaskEffectHandler
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * The overview screen's effect (TaskEffectHandler kind 2, handed every action). No file gives its
 * body or an overview action that it would answer, so it emits no follow-up action; the reducers
 * handle the overview's actions themselves. The last parameter is the compiled form's continuation
 * slot, unused.
 */
class OverviewEffect(
    private val action: Action2,
    private val handler: TaskEffectHandler,
    private val state: AppState,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) = Unit
}
