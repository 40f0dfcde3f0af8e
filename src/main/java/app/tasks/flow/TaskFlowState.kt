package app.tasks.flow

/** The task screen's flow: which page it shows ([mode]) and whether the tasks are loaded ([isReady]). */
data class TaskFlowState(
    val mode: TasksScreenMode = TasksScreenMode.TASKS_LIST,
    val isReady: Boolean = false,
)

/** The user chose the appliance [applianceId] for the task [taskId] (null for a new task). */
data class ApplianceSelectedEvent(val taskId: String?, val applianceId: String)
