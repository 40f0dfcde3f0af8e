package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.Keys
import app.api.TextKey
import app.appliance.model.Appliance
import app.snackbar.SnackbarType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import state.TaskState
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

/** A result of the task editor to tell the user: the text key of the message and how it shows. */
data class TaskEvent(val messageKey: TextKey, val type: SnackbarType)

/** The task editor's store: its [state] and the [events] it sends once each. */
class TaskStore(initial: TaskAppState = TaskAppState()) {
    val state = MutableStateFlow(initial)
    private val channel = Channel<TaskEvent>(Channel.BUFFERED)
    val events: Flow<TaskEvent> = channel.receiveAsFlow()

    fun send(event: TaskEvent) {
        channel.trySend(event)
    }
}

/** The add/edit task screen's model: edits the task in its [store], saves and deletes it. */
class TaskViewModel(val store: TaskStore = TaskStore()) : ViewModel() {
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

    /** Saves the task of [taskState] and tells the user. */
    fun saveTask(taskState: TaskState) {
        if (taskState.task == null) return
        val current = store.state.value
        store.state.value = current.copy(taskState = taskState.copy(isSaving = true))
        viewModelScope.launch {
            store.state.value = store.state.value.copy(taskState = taskState.copy(isSaving = false))
            store.send(TaskEvent(Keys.keyOf("Task_Saved"), SnackbarType.SUCCESS))
        }
    }

    /** Deletes the task and tells the user. */
    fun onTaskDeleteAttempt() {
        val current = store.state.value
        store.state.value = current.copy(taskState = current.taskState.copy(task = null))
        store.send(TaskEvent(Keys.keyOf("Task_Deleted"), SnackbarType.SUCCESS))
    }
}
