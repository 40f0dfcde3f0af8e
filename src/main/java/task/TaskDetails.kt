package task

import schedule.TaskActionKind

/** What a task does: its [kind]. */
data class TaskAction(val kind: TaskActionKind)

/**
 * A task being edited: the appliance it runs on, its [name], what it does ([action]), when
 * ([startTime], [endTime], [weekDays]) and whether its times are fixed ([isLocked]).
 */
data class TaskDetails(
    val id: String? = null,
    val applianceId: String = "",
    val appliance: Any? = null,
    val name: String = "",
    val action: TaskAction,
    val startTime: String = "",
    val endTime: String = "",
    val isLocked: Boolean = false,
    val weekDays: WeekDays = WeekDays(),
)

/** The task as the appliance control panels take it: its appliance, name, times and days. */
fun TaskDetails.toTaskItem(): app.task.TaskItem = app.task.TaskItem(
    applianceId = applianceId,
    taskId = id,
    title = name,
    appliance = appliance as? app.appliance.model.Appliance,
    startTime = startTime,
    endTime = endTime,
    weekDays = weekDays,
)
