package app.ui10

import app.appliance.model.Appliance
import app.automation.Routine
import app.automation.RoutineMapper
import app.meltezo.RoutineDto
import app.task.TaskItem

/**
 * The routines that the task service's tasks make for the user's appliances, as the OCP routine
 * repository (app.routine.RoutineRepository2) lists them.
 */
object ListOps {

    /**
     * The routines of the tasks in [list] (task service tasks, or task items holding one) that
     * belong to one of the appliances in [constants]: the tasks of one group (a task's own group,
     * [app.meltezo.RoutineDto.children], or their [app.meltezo.TaskDetail.groupId], else each task
     * alone) make one routine
     * ([RoutineMapper.toRoutine]), in the order the tasks came.
     */
    fun combine(list: List<Any>, constants: List<Appliance>): RoutineList {
        val applianceIds = constants.map { it.id }.toSet()
        val tasks = list.mapNotNull { item ->
            when (item) {
                is RoutineDto -> item
                is TaskItem -> item.taskEntity.also { if (it.applianceId == null) it.applianceId = item.applianceId }
                else -> null
            }
        }.filter { it.applianceId in applianceIds }
        // A routine that comes back whole (its tasks in its group, as a stored change answers it)
        // is one routine of its tasks; single tasks are grouped.
        val (whole, single) = tasks.partition { !it.children.isNullOrEmpty() }
        val routines = whole.map { routine ->
            RoutineMapper.toRoutine(routine.children.orEmpty().map { task ->
                task.also { if (it.applianceId == null) it.applianceId = routine.applianceId }
            })
        }
        val groups = single.groupBy { it.taskDetail?.groupId ?: it.taskId ?: it.id ?: "" }
        return RoutineList(routines + groups.values.map { RoutineMapper.toRoutine(it) })
    }

    /** Routines as [combine] gives them. */
    class RoutineList(private val routines: List<Routine>) : List<Routine> by routines {
        /** The routines as the routine list shows them: each id once (the first), ordered by name. */
        fun curated(): List<Routine> = routines.distinctBy { it.id }.sortedBy { it.name.lowercase() }
    }
}
