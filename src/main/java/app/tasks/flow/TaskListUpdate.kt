package app.tasks.flow

import app.task.TaskItem
import app.wellbeing.reducer.Action2

/**
 * The state of the task list that [TaskListUpdate] carries: the values that its callers name
 * (app/tasks/effects/TaskEffectHandler.kt).
 */
enum class TaskListState {
    TASKS_LIST,
}

/** The Tasks tab asks for the tasks of the account's appliances (TaskEffectHandler kind 1's LoadTasks). */
object LoadTasks : Action2

/** The task list is now [tasks] (loaded, or changed by a task switched on or off), in the list state [state]. */
data class TaskListUpdate(val state: TaskListState, val tasks: List<TaskItem>) : Action2

/**
 * The store's reduce step for the task slice (AppState.taskState): a load in progress, then the loaded list;
 * the task that the editor shows ([LifetimeContinuation.taskItem]): the task card tapped (SelectCavity), or,
 * once an appliance is chosen for a task (TaskAddEvent, ApplianceSelectedEvent), that task or a new one of
 * the appliance.
 */
object TaskListReducer {
    fun reduce(state: LifetimeContinuation, action: Any): LifetimeContinuation = when (action) {
        is LoadTasks -> state.copy(isLoading = true)
        is TaskListUpdate -> state.copy(tasks = action.tasks, isLoading = false)
        is app.screen2.CavityIntent.SelectCavity -> state.copy(taskItem = action.item)
        is TaskAddEvent -> state.copy(taskItem = state.taskFor(action.taskId, action.applianceId))
        is ApplianceSelectedEvent -> state.copy(taskItem = state.taskFor(action.taskId, action.applianceId))
        else -> state
    }

    /** The listed task [taskId] on the appliance [applianceId], or a new task of that appliance. */
    private fun LifetimeContinuation.taskFor(taskId: String?, applianceId: String): TaskItem =
        tasks.firstOrNull { taskId != null && it.taskId == taskId }?.copy(applianceId = applianceId)
            ?: TaskItem(applianceId = applianceId)
}
