package app.device.mapping

import app.appliance.model.Appliance
import app.connectivity2.LabelResolver
import app.device.TimeFormatter
import app.meltezo.RoutineDto
import app.task.TaskDetail
import app.task.TaskItem
import app.task3.RvcTaskRoomFilter
import app.tasks.TaskDays
import cleaning.Alignment
import wellbeing.Visibility

/**
 * The base of task mappers in the shape the robot task mapper (RvcTaskMapper) uses
 * (beside [BaseTaskMapper] and [BaseTaskMapper2]): a new task is its default task
 * ([createDefaultTask]), a stored one its mapped task ([mapTask]).
 */
abstract class BaseTaskMapper3(
    labelResolver: LabelResolver,
    timeFormatter: TimeFormatter,
) : BaseTaskMapper2(labelResolver, timeFormatter) {

    /** The new task number [index] for the appliance [pncId] among [appliances]. */
    abstract fun createDefaultTask(index: Int, pncId: String, appliances: List<Appliance>): TaskItem

    /** The task stored as [taskEntity] for [appliance]; null when it is no task of this mapper. */
    abstract fun mapTask(taskEntity: RoutineDto, appliance: Appliance?): TaskItem?

    final override fun buildTask(index: Int, applianceId: String, appliances: List<Appliance>): TaskItem =
        createDefaultTask(index, applianceId, appliances)

    final override fun buildTaskFromEntity(taskEntity: RoutineDto, appliance: Appliance?): TaskItem? =
        mapTask(taskEntity, appliance)

    /** The title of the new task number [index]. */
    fun periodicityText(index: Int): String = predefinedName(index)

    /** The days [schedule] of a task with their text. */
    fun parseDays(schedule: List<String>?): TaskDays = toTaskDays(schedule)

    /** The detail rows of a task ([BaseTaskMapper.buildDetails]). */
    fun buildDetails(
        appliance: Appliance,
        settings: String? = null,
        time: String?,
        days: String?,
        targetTemperature: String? = null,
        heating: String? = null,
        mopLevel: Alignment? = null,
        cleaningScope: RvcTaskRoomFilter? = null,
        temperatureVisibilityState: Visibility = Visibility.Invisible,
        humidity: Int? = null,
    ): ArrayList<TaskDetail> = rows.buildDetails(
        appliance, settings, time, days, targetTemperature, heating, mopLevel, cleaningScope,
        temperatureVisibilityState, humidity,
    )
}
