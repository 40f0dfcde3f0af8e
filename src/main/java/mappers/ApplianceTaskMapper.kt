/*
 * Builds task items for appliances whose tasks carry no settings of their own, using TaskMapper's
 * shared helpers. A stored routine, with its appliance where known, becomes an item through
 * buildTaskFromEntity, while buildTask makes a new item and routine for a slot index and chosen
 * days.
 */
package mappers

import app.appliance.model.Appliance
import app.connectivity2.LabelResolver
import app.device.TimeFormatter
import app.meltezo.RoutineDto
import app.task.TaskItem
import app.tasks.TaskMapper

/**
 * The task mapper of an appliance whose tasks carry no settings of their own: a task item holds
 * the routine's id, title, switch and days.
 */
open class ApplianceTaskMapper(
    resources: LabelResolver,
    timeFormatter: TimeFormatter,
) : TaskMapper(resources, timeFormatter) {

    /**
     * The appliance's id wins over the routine's, falling back to "". The title falls back to the
     * routine's name, then "", and null flags count as false.
     */
    override fun buildTaskFromEntity(taskEntity: RoutineDto, appliance: Appliance?): TaskItem = TaskItem(
        applianceId = appliance?.id ?: taskEntity.applianceId.orEmpty(),
        taskId = taskEntity.id,
        applianceName = appliance?.name,
        iconResName = taskEntity.iconResName,
        isEnabled = taskEntity.enabled == true,
        title = taskEntity.title ?: taskEntity.name.orEmpty(),
        taskEntity = taskEntity,
        appliance = appliance,
        startTime = taskEntity.startTime,
        endTime = taskEntity.endTime,
        timeDaysSettingsEnabled = taskEntity.timeDaysSettingsEnabled == true,
    )

    override fun buildTask(index: Int, applianceId: String, days: List<String>): TaskItem {
        // One title is shared by the item and its new routine, so both show the same name.
        val title = getPredefinedName(index)
        return TaskItem(
            applianceId = applianceId,
            title = title,
            taskEntity = RoutineDto(applianceId = applianceId, title = title, weekDays = days),
        )
    }
}
