package app.ui10

import app.devicecommands.DeviceModel
import app.meltezo.RoutineDto
import app.meltezo.TaskDetail

/**
 * The tasks of a routine as the task service keeps them for the routine's appliance model
 * (app.routine.RoutineRepository2).
 */
object ApplianceListBuilder {

    /**
     * [tasks] for an appliance of [routineApplianceType]. A dehumidifier's or air conditioner's
     * start and stop tasks are kept as one group, as the task list reads such groups back
     * (app.tasks2.TaskRepository.getTasks): each task gets the group of the routine (its first
     * task's name) with its own name and on/off state. Tasks of another model go unchanged.
     */
    fun build(tasks: List<RoutineDto>, routineApplianceType: DeviceModel): List<RoutineDto> {
        if (routineApplianceType == DeviceModel.Unknown) return tasks
        val groupId = tasks.firstOrNull()?.let { it.taskDetail?.groupId ?: it.name }
        return tasks.map { task ->
            task.copy(
                taskDetail = (task.taskDetail ?: TaskDetail()).copy(
                    name = task.name,
                    groupId = groupId,
                    active = task.enabled,
                )
            )
        }
    }
}
