package app.tabs

import app.task.TaskItem
import app.wellbeing.reducer.State

/** Immutable state of the air conditioner task settings: the tasks being edited. */
data class AcTaskState(val tasks: List<TaskItem> = emptyList()) : State
