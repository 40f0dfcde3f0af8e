package app.tasks

import app.api.Keys
import app.appliance.model.Appliance
import app.connectivity2.LabelResolver
import app.device.TimeFormatter
import app.meltezo.RoutineDto
import app.task.TaskItem

/**
 * The base of task mappers in the shape the fridge's vacation and holiday task mapper gives it
 * (beside [TaskMapper]): a new task is built for the appliance picked from the
 * appliances by id, and a stored routine may give no task (null) for an appliance it does not fit.
 */
abstract class TaskMapper2(
    val resources: LabelResolver,
    val timeFormatter: TimeFormatter,
) {
    /** The new task number [index] for the appliance [applianceId] among [appliances]. */
    abstract fun buildTask(index: Int, applianceId: String, appliances: List<Appliance>): TaskItem

    /** The task stored as [taskEntity] for [appliance]; null when it is no task of this mapper. */
    abstract fun buildTaskFromEntity(taskEntity: RoutineDto, appliance: Appliance?): TaskItem?

    /** The title of the new task number [index] (one-based for display, as [TaskMapper.getPredefinedName]). */
    fun titleOf(index: Int): String = resources.getFormattedString(Keys.keyOf("Task_Predefined"), (index + 1).toString())
}
