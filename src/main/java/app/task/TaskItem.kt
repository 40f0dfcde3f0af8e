package app.task

import app.appliance.model.Appliance
import app.meltezo.RoutineDto
import java.util.UUID
import task.WeekDays

/**
 * One scheduled task of an appliance as the task screens show it: which appliance it belongs to,
 * its title, whether it is on, a preview of its settings and times, and the stored routine
 * ([taskEntity]) it was built from or is saved as. [properties] holds the appliance-specific
 * settings (AirPurifierTaskProperties, DehumTaskProperties ...). [uniqueId] tells the task apart in
 * the list while it is edited, also before it is saved and has a [taskId].
 */
data class TaskItem(
    val applianceId: String = "",
    val taskId: String? = null,
    val applianceName: String? = null,
    val iconResName: String? = null,
    val isEnabled: Boolean = false,
    val title: String = "",
    val settingsPreview: List<Any?> = emptyList(),
    val taskEntity: RoutineDto = RoutineDto(),
    val appliance: Appliance? = null,
    val settings: Any? = null,
    @JvmField val startTime: String? = null,
    val timeDaysSettingsEnabled: Boolean = false,
    @JvmField val endTime: String? = null,
    val properties: Any? = null,
    val startDateTime: String? = null,
    val endDateTime: String? = null,
    val detailsHeader: String? = null,
    val taskBody: Any? = null,
    val details: Any? = null,
    val uniqueId: String = UUID.randomUUID().toString(),
    val weekDays: WeekDays = WeekDays(),
) {
    /** The cron of the task's schedule (its routine's task reference; "" without one). */
    val cron: String get() = taskEntity.taskRef?.cron.orEmpty()

    /** The first sort key of tasks that their routine order ties: the start time ("" without one). */
    val leadingKey: String get() = startTime.orEmpty()

    /** The second sort key of tasks that their routine order ties: the end time ("" without one). */
    val trailingKey: String get() = endTime.orEmpty()

    /** The days the task repeats on (the name the task analytics use for [weekDays]). */
    val repeatDays: WeekDays get() = weekDays

    /** The appliance-specific settings of the task (the name the task editors use for [properties]). */
    val applianceProperties: Any? get() = properties

    /** This task with other appliance-specific settings. */
    fun copy(applianceProperties: Any?): TaskItem = copy(properties = applianceProperties)

    /**
     * The routine to store for this task: the item's routine with the item's on/off state, for
     * the given appliance. Legacy schedules keep the state in each group member as well.
     */
    fun buildEntity(appliance: Appliance?, legacy: Boolean): RoutineDto = taskEntity.apply {
        isEnabled = this@TaskItem.isEnabled
        timeDaysSettingsEnabled = this@TaskItem.isEnabled
        if (legacy) {
            group?.forEach {
                it.isEnabled = this@TaskItem.isEnabled
                it.timeDaysSettingsEnabled = this@TaskItem.isEnabled
            }
        }
    }
}
