package app.comments

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.api.Keys
import app.appliance.model.Appliance
import app.connectivity2.ResourceStrings
import app.task.TaskItem

/** The kinds of task a task screen edits. */
enum class TaskKind {
    SCHEDULE,
}

/** A task kind as the screen lists it: the [kind] with its [label]. */
data class TaskKindOption(val kind: TaskKind, val label: String)

/**
 * What the task edit screen shows: the task's [title], the chosen appliance and action, the
 * [note] under the name field, its [type], whether it is a new task, and the task itself
 * ([details], null until one is loaded).
 */
data class TaskEditState2(
    val title: String = "",
    val selectedAppliance: Appliance? = null,
    val selectedAction: Any? = null,
    val note: String = "",
    val type: TaskKind = TaskKind.SCHEDULE,
    val isNewTask: Boolean = true,
    val details: TaskItem? = null,
)

/** A message the task screen shows once ([isShown] until shown): its [text], a warning or a success. */
data class TaskMessage(val isShown: Boolean = false, val isWarning: Boolean = false, val text: String = "")

/** A navigation the task screen makes once ([isPending] until made): to [route], or back for an empty route. */
data class TaskNavigation(val isPending: Boolean = false, val route: String = "")

/**
 * The task edit screen's view model in the shape TaskComposables reads
 * ([TaskEditViewModel] is the fridge food-program task's): its state, messages and navigation.
 */
open class TaskEditViewModel2 : ViewModel() {
    val stateHolder: MutableState<TaskEditState2> = mutableStateOf(TaskEditState2())
    val messageState: MutableState<TaskMessage> = mutableStateOf(TaskMessage())
    val navigationState: MutableState<TaskNavigation> = mutableStateOf(TaskNavigation())

    /** The screen's state now. */
    fun state(): TaskEditState2 = stateHolder.value

    /** The message to show now. */
    fun message(): TaskMessage = messageState.value

    /** The navigation to make now. */
    fun navigation(): TaskNavigation = navigationState.value

    /** The task is renamed to [title]. */
    fun updateTaskTitle(title: String) {
        stateHolder.value = state().copy(title = title)
    }

    /** The task kinds, in declaration order, with their labels (label key: the kind's name). */
    open fun taskTypes(): List<TaskKindOption> =
        TaskKind.entries.map { TaskKindOption(it, ResourceStrings.getString(Keys.keyOf(it.name))) }
}
