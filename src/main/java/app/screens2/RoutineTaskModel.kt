package app.screens2

import app.appliance.model.Appliance
import app.meltezo.RoutineDto
import app.task.TaskItem

/**
 * The task item of this routine for the user's [appliances]: built as [buildTaskModel] builds it,
 * with the appliance whose id the routine names (none when no appliance has that id).
 */
fun RoutineDto.buildTaskModel(appliances: List<Appliance>): TaskItem {
    val appliance = appliances.firstOrNull { it.id == applianceId }
    val item = TaskItem(applianceId = applianceId.orEmpty(), appliance = appliance)
    return buildTaskModel(this, listOf(item))
}
