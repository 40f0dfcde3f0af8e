package app.tasks.flow

import app.task.TaskItem
import app.wellbeing.reducer.Action2

/** A task being edited changed: the updated task, and whether it now differs from the saved one so it can be saved. */
data class TaskFlowUpdate(val updatedTaskItem: TaskItem, val enableRestoreButton: Boolean) : Action2
