package app.tasks.flow

/**
 * The task screen's flow: which page it shows ([mode]), whether the tasks are loaded ([isReady]), the
 * store's task slice ([taskState]: the tasks the list shows) and the routines' timer ([routines], which
 * the list's spacing reads).
 */
data class TaskFlowState(
    val mode: TasksScreenMode = TasksScreenMode.TASKS_LIST,
    val isReady: Boolean = false,
    val taskState: LifetimeContinuation = LifetimeContinuation(),
    val routines: app.routine.TimerConfig = app.routine.TimerConfig(),
)

/** The user chose the appliance [applianceId] for the task [taskId] (null for a new task). */
data class ApplianceSelectedEvent(val taskId: String?, val applianceId: String) : app.wellbeing.reducer.Action2
