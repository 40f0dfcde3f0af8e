package app.device.mapping

import app.appliance.model.Appliance
import app.connectivity2.LabelResolver
import app.device.TimeFormatter
import app.meltezo.RoutineDto
import app.task.TaskDetail
import app.task.TaskItem
import app.tasks.TaskDays
import app.tasks.TaskMapper2
import app.tasks.TaskTime
import wellbeing.Visibility

/**
 * The base of the task mappers of this package in the shape the air purifier task mapper
 * (FanStateMapper) uses (beside [BaseTaskMapper]): a [TaskMapper2], with the
 * texts, days and detail rows of [BaseTaskMapper].
 */
abstract class BaseTaskMapper2(
    labelResolver: LabelResolver,
    timeFormatter: TimeFormatter,
) : TaskMapper2(labelResolver, timeFormatter) {

    /** The texts of the tasks. */
    val labelResolver: LabelResolver get() = resources

    /** [BaseTaskMapper]'s days and detail rows, for this mapper; as a task mapper it builds this mapper's tasks. */
    protected val rows: BaseTaskMapper = object : BaseTaskMapper(labelResolver, timeFormatter) {
        override fun buildTaskFromEntity(taskEntity: RoutineDto, appliance: Appliance?): TaskItem =
            this@BaseTaskMapper2.buildTaskFromEntity(taskEntity, appliance)
                ?: TaskItem(taskEntity = taskEntity, appliance = appliance)

        override fun buildTask(index: Int, applianceId: String, days: List<String>): TaskItem =
            this@BaseTaskMapper2.buildTask(index, applianceId, emptyList())
    }

    /** The title of the new task number [index]. */
    fun predefinedName(index: Int): String = titleOf(index)

    /** The days [days] of a task with their text. */
    fun toTaskDays(days: List<String>?): TaskDays = rows.toTaskDays(days)

    /**
     * The detail rows of an air purifier task: its mode, target humidity, target temperature (while
     * [heatingVisibility] is visible), time and days.
     */
    fun buildDetailItems(
        purifier: Appliance,
        modeText: String?,
        timeText: String?,
        daysText: String?,
        temperatureTarget: String?,
        heatingVisibility: Visibility,
        humidityPercent: Int?,
    ): ArrayList<TaskDetail> = rows.buildDetails(
        appliance = purifier,
        settings = modeText,
        time = timeText,
        days = daysText,
        targetTemperature = temperatureTarget,
        temperatureVisibilityState = heatingVisibility,
        humidity = humidityPercent,
    )
}

/** The text of a task's days. */
internal val TaskDays.label: String get() = weekDaysString

/** The day names of a task's days. */
internal val TaskDays.weekdays: List<String> get() = daysList

/** The text of a task's time range. */
internal val TaskTime.label: String get() = range
