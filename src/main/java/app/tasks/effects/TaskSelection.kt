package app.tasks.effects

import app.care.debugmenu.AppState
import app.screen2.CavityIntent
import app.task.TaskItem
import app.tasks.flow.LoadTasks
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.coroutines.Continuation

// TaskEffectHandler kind 0: a task picked on the task card list, or the pick dropped. The last
// constructor parameter of each effect is the compiled form's continuation slot, unused.

/** The user picked [task]. */
data class TaskSelected(val task: TaskItem) : Action2

/** The user dropped the picked task. */
object TaskDeselected : Action2

/** Opens the picked task (the task slice's SelectCavity). */
class TaskSelectedEffect(
    private val action: TaskSelected,
    private val handler: TaskEffectHandler,
    private val dispatch: MutableSharedFlow<Any>,
    private val state: AppState,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) = collector.emit(CavityIntent.SelectCavity(action.task))
}

/** The pick dropped: the list shows again as the service holds it. */
class TaskDeselectedEffect(
    private val handler: TaskEffectHandler,
    private val dispatch: MutableSharedFlow<Any>,
    private val state: AppState,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) = collector.emit(LoadTasks)
}
