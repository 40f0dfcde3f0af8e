package app.tasks.effects

import app.api.Keys
import app.appliance.model.Appliance
import app.care.debugmenu.AppState
import app.screen2.CavityIntent
import app.task.TaskItem
import app.tasks.ApplianceUtils
import app.tasks.flow.LoadTasks
import app.tasks.flow.TaskListState
import app.tasks.flow.TaskListUpdate
import app.tasks2.TaskRepository
import app.wellbeing.reducer.Action2
import app.wellbeing.reducer.ActionHandler
import app.wellbeing.reducer.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow

/**
 * The task list's side of the store, as the Tasks tab needs it (what app/tasks/effects/TaskEffectHandler.kt
 * kind 1 does for LoadTasks and app/tasks/flow/TaskListUpdater.kt for a task switched on or off; both are
 * left out, written for another version's store): through the program's [TaskRepository] (the task
 * service's client continuation.TaskClient).
 * - [LoadTasks]: the tasks of the account's appliances that support tasks, then [TaskListUpdate]; a failed
 *   load reports "Error_SomethingWentWrong_Title" and keeps the list.
 * - [CavityIntent.SetCavityState] (a task card's switch): the list shows the new state at once, the task is
 *   stored (TaskRepository.putTasks), and the stored task replaces it; a failed store puts the old state
 *   back and reports "Snackbar_DisableTask_Fail".
 * The messages go to the store's shared flow, which the Tasks tab shows in its snackbar.
 */
class TaskListSync(private val repository: TaskRepository) : ActionHandler {

    override suspend fun handle(state: State, action: Action2, channel: MutableSharedFlow<Any?>): Flow<Any> {
        val appState = state as? AppState ?: return emptyFlow()
        return when (action) {
            is LoadTasks -> loadTasks(appState.applianceListState.appliances.orEmpty(), appState.taskState.tasks, channel)
            is CavityIntent.SetCavityState -> switchTask(appState.taskState.tasks, action, channel)
            else -> emptyFlow()
        }
    }

    /** The tasks of those of [appliances] that support tasks; a failed load keeps [kept]. */
    internal fun loadTasks(appliances: List<Appliance>, kept: List<TaskItem>, channel: MutableSharedFlow<Any?>): Flow<Any> = flow {
        val holders = appliances
            .filter { ApplianceUtils.isApplianceSupported(it) }
            .map { TaskItem(applianceId = it.id, applianceName = it.name, appliance = it) }
        val response = repository.getTasks(ArrayList(holders))
        @Suppress("UNCHECKED_CAST")
        val tasks = response.data as? List<TaskItem>
        if (!response.success || tasks == null) {
            channel.emit(Keys.keyOf("Error_SomethingWentWrong_Title"))
            emit(TaskListUpdate(TaskListState.TASKS_LIST, kept))
            return@flow
        }
        emit(TaskListUpdate(TaskListState.TASKS_LIST, tasks))
    }

    /** The task of [action] switched on or off in [tasks]: shown at once, stored, then shown as stored (or as it was). */
    internal fun switchTask(tasks: List<TaskItem>, action: CavityIntent.SetCavityState, channel: MutableSharedFlow<Any?>): Flow<Any> = flow {
        val task = action.cavity
        val changed = task.copy(isEnabled = action.enabled)
        emit(TaskListUpdate(TaskListState.TASKS_LIST, tasks.replace(task, changed)))
        val response = repository.putTasks(changed, tasks)
        val stored = response.data as? TaskItem
        if (response.success && stored != null) {
            // The stored task keeps the list's place (its uniqueId) and the appliance it belongs to.
            emit(TaskListUpdate(TaskListState.TASKS_LIST, tasks.replace(task, stored.copy(uniqueId = task.uniqueId, appliance = task.appliance))))
        } else {
            emit(TaskListUpdate(TaskListState.TASKS_LIST, tasks.replace(task, task.copy(isEnabled = !action.enabled))))
            channel.emit(Keys.keyOf("Snackbar_DisableTask_Fail"))
        }
    }

    private fun List<TaskItem>.replace(old: TaskItem, new: TaskItem): List<TaskItem> =
        map { if (it.uniqueId == old.uniqueId) new else it }
}
