package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.Keys
import app.api.TextKey
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.snackbar.SnackbarType
import app.task.TaskItem
import app.tasks.flow.LoadTasks
import app.tasks2.TaskRepository
import app.viewmodel2.FlowViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import schedule.TaskActionKind
import state.TaskState
import task.TaskAction
import task.TaskDetails
import task.WeekDays

/** The appliances a task can run on; [find] looks one up by id. */
class TaskAppliances(val all: List<Appliance> = emptyList()) {
    fun find(id: String): Appliance? = all.firstOrNull { it.id == id }
}

/** The appliances the task editor knows. */
data class TaskApplianceState(val appliances: TaskAppliances = TaskAppliances())

/** What the task editor shows: the task being edited and the appliances. */
data class TaskAppState(
    val taskState: TaskState = TaskState(),
    val applianceState: TaskApplianceState = TaskApplianceState(),
)

/**
 * A result of the task editor: the text key of the message to tell the user (none where null) and how
 * it shows. The editor closes on each.
 */
data class TaskEvent(val messageKey: TextKey?, val type: SnackbarType)

/** The task editor's store: its [state] and the [events] it sends once each. */
class TaskStore(initial: TaskAppState = TaskAppState()) {
    val state = MutableStateFlow(initial)
    private val channel = Channel<TaskEvent>(Channel.BUFFERED)
    val events: Flow<TaskEvent> = channel.receiveAsFlow()

    fun send(event: TaskEvent) {
        channel.trySend(event)
    }
}

/**
 * The add/edit task screen's model (manageTaskViewRoute/{taskId}, addTaskViewRoute). It edits the task
 * that the app's store ([appStore]) holds as the one shown (AppState.taskState.taskItem: the task card
 * tapped, or a new task of the appliance chosen for it), saves it through the task service's
 * [repository] (a new one with createTask, a stored one with putTasks) and deletes it (deleteTask); after
 * each the store reloads the task list (LoadTasks). Without an app store it edits its own [store] only.
 */
class TaskViewModel(
    private val appStore: FlowViewModel? = null,
    private val repository: TaskRepository? = null,
    val store: TaskStore = TaskStore(),
) : ViewModel() {

    /** The app store's task that the editor shows ([TaskItem.uniqueId]), so that the user's edits stay. */
    private var shownTask: TaskItem? = null

    init {
        if (appStore != null) {
            viewModelScope.launch {
                appStore.state.collect { state -> (state as? app.care.debugmenu.AppState)?.let { show(it) } }
            }
        }
    }

    /** The appliances and the task to edit that the app's [state] holds; a task already shown stays as edited. */
    private fun show(state: app.care.debugmenu.AppState) {
        val appliances = TaskAppliances(state.applianceListState.appliances.orEmpty())
        val item = state.taskState.taskItem
        val current = store.state.value
        val task = if (item != null && item.uniqueId != shownTask?.uniqueId) {
            shownTask = item
            item.toTaskDetails(appliances.find(item.applianceId))
        } else {
            current.taskState.task
        }
        store.state.value = current.copy(
            taskState = current.taskState.copy(task = task),
            applianceState = TaskApplianceState(appliances),
        )
    }

    private fun updateTask(change: (task.TaskDetails) -> task.TaskDetails) {
        val current = store.state.value
        val task = current.taskState.task ?: return
        store.state.value = current.copy(taskState = current.taskState.copy(task = change(task)))
    }

    fun onNameChanged(name: String) = updateTask { it.copy(name = name) }

    fun onStartTimeChanged(time: String) = updateTask { it.copy(startTime = time) }

    fun onEndTimeChanged(time: String) = updateTask { it.copy(endTime = time) }

    /** Adds [day] (a day's name) to the task's days, or takes it out where it is there. */
    fun onWeekDaysChanged(weekDays: WeekDays, day: Any?) {
        val name = day?.toString() ?: return
        val days = if (name in weekDays.days) weekDays.days - name else weekDays.days + name
        updateTask { it.copy(weekDays = WeekDays(days)) }
    }

    /**
     * Saves the task of [taskState]: a new task (no id) is created, a stored one is stored again. On success
     * the editor closes and the list reloads; a failure tells "Snackbar_SaveTask_Err".
     */
    fun saveTask(taskState: TaskState) {
        val details = taskState.task ?: return
        val current = store.state.value
        store.state.value = current.copy(taskState = taskState.copy(isSaving = true))
        viewModelScope.launch {
            val saved = save(details)
            store.state.value = store.state.value.copy(taskState = store.state.value.taskState.copy(isSaving = false))
            if (saved) {
                appStore?.dispatch(LoadTasks)
                store.send(TaskEvent(null, SnackbarType.SUCCESS))
            } else {
                store.send(TaskEvent(Keys.keyOf("Snackbar_SaveTask_Err"), SnackbarType.ERROR))
            }
        }
    }

    private suspend fun save(details: TaskDetails): Boolean {
        val repository = repository ?: return true
        val appliance = store.state.value.applianceState.appliances.find(details.applianceId)
        val item = (shownTask ?: TaskItem(applianceId = details.applianceId)).withDetails(details, appliance)
        val response = if (item.taskId == null) {
            repository.createTask(item)
        } else {
            val tasks = (appStore?.getState() as? app.care.debugmenu.AppState)?.taskState?.tasks.orEmpty()
            repository.putTasks(item, tasks)
        }
        return response.success
    }

    /** Deletes the shown task at the task service; on success the editor closes with "Task_Deleted" and the list reloads. */
    fun onTaskDeleteAttempt() {
        viewModelScope.launch {
            val task = shownTask
            val deleted = when {
                repository == null -> true
                task?.taskId == null -> false
                else -> repository.deleteTask(
                    task.taskId, task.applianceId, listOf(task.taskEntity), task.appliance?.type ?: ApplianceType.Unsupported,
                ).success
            }
            if (deleted) {
                val current = store.state.value
                store.state.value = current.copy(taskState = current.taskState.copy(task = null))
                appStore?.dispatch(LoadTasks)
                store.send(TaskEvent(Keys.keyOf("Task_Deleted"), SnackbarType.SUCCESS))
            } else {
                store.send(TaskEvent(Keys.keyOf("Snackbar_DeleteTask_Err"), SnackbarType.ERROR))
            }
        }
    }
}

/**
 * The editor's form of a task: its name, times and days, and what it does (its routine's order tag where
 * TaskActionKind names it, else a task of its own, OCP_TASK).
 */
fun TaskItem.toTaskDetails(appliance: Appliance?): TaskDetails = TaskDetails(
    id = taskId,
    applianceId = applianceId,
    appliance = appliance ?: this.appliance,
    name = title,
    action = TaskAction(TaskActionKind.entries.firstOrNull { it.name == taskEntity.orderTag?.name } ?: TaskActionKind.OCP_TASK),
    startTime = startTime.orEmpty(),
    endTime = endTime.orEmpty(),
    weekDays = weekDays,
)

/**
 * This task with the editor's [details], its routine carrying them as the task service keeps them (the
 * fields that buildTaskModel reads back). A new task (no id yet) is on, as a task added is.
 */
fun TaskItem.withDetails(details: TaskDetails, appliance: Appliance?): TaskItem {
    val enabled = if (taskId == null) true else isEnabled
    val entity = taskEntity.copy().apply {
        applianceId = details.applianceId
        title = details.name
        name = details.name
        startTime = details.startTime.ifEmpty { null }
        endTime = details.endTime.ifEmpty { null }
        weekDays = details.weekDays.days
    }
    return copy(
        applianceId = details.applianceId,
        appliance = appliance ?: this.appliance,
        isEnabled = enabled,
        title = details.name,
        startTime = details.startTime.ifEmpty { null },
        endTime = details.endTime.ifEmpty { null },
        weekDays = details.weekDays,
        taskEntity = entity,
    )
}
