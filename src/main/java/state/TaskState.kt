package state

import task.TaskDetails

/** The task editor's state: the [task] being edited, and whether it loads or saves. */
data class TaskState(
    val task: TaskDetails? = null,
    val isLoading: Boolean = false,
    val isSaving: Boolean = false,
)
