package app.tasks.flow

import app.care.debugmenu.AppState
import app.screen2.CavityIntent
import app.tasks.effects.TaskEffectHandler
import app.tasks.effects.taskDrafts
import app.tasks2.TaskRepository2
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.coroutines.Continuation

// The effects of the Tasks screens (TaskEffectHandler kind 1): each runs once when its EffectFlow is
// collected and emits the follow-up actions. The handler's dependency is the TaskRepository2 and its
// extra the TrackingDispatcher. The last constructor parameter of each is the compiled form's
// continuation slot, unused.

/** The Tasks screen opened: load its list. */
class TasksScreenOpenedEffect(private val state: AppState, continuation: Continuation<*>?) : suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) = collector.emit(LoadTasks)
}

/** The tasks of the account's appliances, then [TaskListUpdate]; a failed load keeps the list shown. */
class LoadTasksEffect(private val state: AppState, private val handler: TaskEffectHandler, continuation: Continuation<*>?) :
    suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) {
        val response = (handler.dependency as TaskRepository2).getTasks(state.applianceListState.appliances.orEmpty())
        collector.emit(TaskListUpdate(TaskListState.TASKS_LIST, response.data ?: state.taskState.tasks))
    }
}

/** Adds the task being edited as it is. */
class AddTaskEffect(
    private val action: AddTask,
    private val handler: TaskEffectHandler,
    private val dispatch: MutableSharedFlow<Any>,
    private val state: AppState,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) = handler.addTask(state.taskState, dispatch, collector, null)
}

/** A task was saved: load the list again so that it shows. */
class SaveTaskSuccessEffect(private val action: SaveTaskSuccess, private val state: AppState, continuation: Continuation<*>?) :
    suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) {
        if (action.success) collector.emit(LoadTasks)
    }
}

/** Stores the changed task, then shows the list that the service gives back. */
class UpdateTaskEffect(
    private val action: UpdateTask,
    private val handler: TaskEffectHandler,
    private val dispatch: MutableSharedFlow<Any>,
    private val state: AppState,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) {
        val response = (handler.dependency as TaskRepository2).updateTasks(action.task, state.applianceListState.appliances.orEmpty())
        handler.handleFetchResult(response, collector, dispatch, false, TaskListState.TASKS_LIST)
    }
}

/** Loads the list again and shows it. */
class RefreshTasksEffect(
    private val handler: TaskEffectHandler,
    private val dispatch: MutableSharedFlow<Any>,
    private val state: AppState,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) {
        val response = (handler.dependency as TaskRepository2).getTasks(state.applianceListState.appliances.orEmpty())
        collector.emit(TaskListUpdate(TaskListState.TASKS_LIST, response.data ?: state.taskState.tasks))
    }
}

/** Deletes the task; once the service has deleted it, the list shows without it. */
class DeleteTaskEffect(
    private val action: DeleteTask,
    private val handler: TaskEffectHandler,
    private val state: AppState,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) {
        val response = (handler.dependency as TaskRepository2).deleteTask(action.task)
        if (response.success) {
            collector.emit(TaskListUpdate(TaskListState.TASKS_LIST, state.taskState.tasks.filter { it.uniqueId != action.task.uniqueId }))
        }
    }
}

/** Opens the task in the editor (the task slice's SelectCavity). */
class SelectTaskEffect(private val action: SelectTask, private val state: AppState, continuation: Continuation<*>?) :
    suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) = collector.emit(CavityIntent.SelectCavity(action.task))
}

/** Switches the task on or off (the task list's SetCavityState, which stores it). */
class ToggleTaskEffect(private val action: ToggleTask, private val state: AppState, continuation: Continuation<*>?) :
    suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) =
        collector.emit(CavityIntent.SetCavityState(action.task, action.enabled))
}

/** The edited task, and whether it now differs from the stored one. */
class EditTaskEffect(private val action: EditTask, private val state: AppState, continuation: Continuation<*>?) :
    suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) {
        val task = action.task
        collector.emit(TaskEdited(task, state.taskDrafts.isModified(task.taskId.orEmpty(), task)))
    }
}

/** Saves the task being edited (TaskEffectHandler.saveTask); without one, nothing happens. */
class SaveTaskEffect(
    private val handler: TaskEffectHandler,
    private val dispatch: MutableSharedFlow<Any>,
    private val state: AppState,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) {
        val task = state.taskState.taskItem ?: return
        handler.saveTask(collector, dispatch, task, state.taskState.tasks, state.applianceListState.appliances.orEmpty())
    }
}

/** Adds the task being edited with the new appliance settings. */
class ChangeTaskPropertiesEffect(
    private val action: ChangeTaskProperties,
    private val handler: TaskEffectHandler,
    private val dispatch: MutableSharedFlow<Any>,
    private val state: AppState,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) =
        handler.addTask(state.taskState, dispatch, collector, action.properties)
}

/** Puts one changed setting into the program task being edited (TaskEffectHandler.applySettingValue). */
class ChangeTaskSettingEffect(
    private val action: ChangeTaskSetting,
    private val handler: TaskEffectHandler,
    private val dispatch: MutableSharedFlow<Any>,
    private val state: AppState,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) =
        handler.applySettingValue(action.groups, action.value, action.groupId, action.properties, action.taskId, state, collector)
}
