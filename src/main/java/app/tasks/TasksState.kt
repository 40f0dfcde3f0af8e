package app.tasks

/** The tasks screen's state as app/navigation9/SheetRoute.kt reads it: the task [detail] part. */
data class TasksState(val detail: TaskDetailState = TaskDetailState())

/** The selected task, the task groups and the [settings] shown with a task. */
data class TaskDetailState(
    val selectedTask: TaskItem? = null,
    val taskGroups: TaskGroups = TaskGroups(),
    val settings: List<*> = emptyList<Any?>(),
)

/** The recent tasks and the other tasks. */
data class TaskGroups(
    val recentTasks: List<TaskItem> = emptyList(),
    val tasks: List<TaskItem> = emptyList(),
)

/** One task: its [id], [title] and [metadata]. */
data class TaskItem(val id: String, val title: String, val metadata: TaskMetadata = TaskMetadata())

/** The task's [correlationId] (the one a notification's link names). */
data class TaskMetadata(val correlationId: String = "")
