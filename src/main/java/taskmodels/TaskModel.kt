package taskmodels

import app.task.TaskItem
import tasks.TaskEntity

/** A stored task ([taskEntity]) with the task item its appliance's mapper builds from it, if any. */
data class TaskModel(
    val taskEntity: TaskEntity,
    val task: TaskItem? = null,
)
