package tasks

/** The step of the tasks screen; the screen picks its content by the entry's position. */
enum class TasksMode { CREATE, EDIT, CREATE_CONFIRM, EDIT_CONFIRM, TASKS_LIST }

/** The tasks screen's state: which step it shows. */
data class TasksUiState(val mode: TasksMode = TasksMode.TASKS_LIST)
