/*
 * Builds the ordered detail rows of a task, each pairing an icon name, a localized title and a
 * value, with an extra spoken description for time and days. Subclasses pass only the values their
 * appliance has, and each null argument drops its row. The list order is therefore fixed:
 * settings, humidity, temperature, heating, mopping, scope, time, days.
 */
package app.device.mapping

import app.api.Keys
import app.appliance.model.Appliance
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.device.TimeFormatter
import app.schedule.DayNames
import app.task.TaskDetail
import app.task3.RvcTaskRoomFilter
import app.tasks.TaskMapper
import wellbeing.Visibility
import cleaning.Alignment

/** Shared detail-row building for task mappers. */
abstract class BaseTaskMapper(
    labelResolver: LabelResolver,
    timeFormatter: TimeFormatter
) : TaskMapper(labelResolver, timeFormatter) {

    /**
     * Builds the detail rows of a task: settings, humidity, temperature, heating,
     * mopping, cleaning scope, time and days.
     */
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
    ): ArrayList<TaskDetail> {
        val details = ArrayList<TaskDetail>()
        val resolver = resources
        if (settings != null) {
            val title = ResourceStrings.getString(Keys.keyOf("Settings_Header"))
            details.add(TaskDetail("iconFilteringSortingSmall", title, settings))
        }
        if (humidity != null) {
            val title = ResourceStrings.getString(Keys.keyOf("TargetHumidity_Title"))
            val value = resolver.format(Keys.keyOf("Percentage_Value"), humidity.toString())
            details.add(TaskDetail("iconHumidity", title, value))
        }
        // The temperature row needs both a value and a Visible state, and the state defaults to
        // Invisible, so callers that omit the state never get this row.
        if (targetTemperature != null && temperatureVisibilityState == Visibility.Visible) {
            val title = ResourceStrings.getString(Keys.keyOf("TargetTemperature_Long_Header"))
            details.add(TaskDetail("iconTemperature", title, targetTemperature))
        }
        if (heating != null) {
            val title = ResourceStrings.getString(Keys.keyOf("AirWarmer_Header"))
            details.add(TaskDetail("fuji_task_heat_icon", title, heating))
        }
        // NotSet counts as absent, so a task on a model without a mop setting shows no mopping
        // row.
        if (mopLevel != null && mopLevel != Alignment.NotSet) {
            val iconResId = mopLevel.iconName()
            val title = ResourceStrings.getString(Keys.keyOf("Remote_Mopping_Header"))
            val value = ResourceStrings.getString(mopLevel.label(appliance.type, null))
            details.add(TaskDetail(iconResId, title, value))
        }
        if (cleaningScope != null) {
            // This row uses the same title and icon as the settings row, so a task that passes
            // both shows two "Settings" rows.
            val title = ResourceStrings.getString(Keys.keyOf("Settings_Header"))
            val key = when (cleaningScope) {
                RvcTaskRoomFilter.GlobalClean -> Keys.keyOf("RVC_CleanEverywhere_Header")
                RvcTaskRoomFilter.RoomClean -> Keys.keyOf("CleanRooms_Task")
            }
            val value = ResourceStrings.getString(key)
            details.add(TaskDetail("iconFilteringSortingSmall", title, value))
        }
        if (time != null) {
            val title = ResourceStrings.getString(Keys.keyOf("Routine_Time_Title"))
            // Spoken form of the time range, e.g. "08:00 to 10:00"
            val description = time.replace("-", ResourceStrings.getString(Keys.keyOf("readerlabel_to")), false)
            // The shown value keeps the raw range, and only the description gets the word in place
            // of every hyphen (case-sensitive, all occurrences).
            details.add(TaskDetail("iconClock", title, time, description))
        }
        if (days != null) {
            val title = ResourceStrings.getString(Keys.keyOf("AltText_Tasks_Days"))
            // Splits on commas with any surrounding whitespace, with no limit. For example "Mon ,
            // Tue" becomes ["Mon", "Tue"], each is spoken by DayNames, and the results are
            // rejoined with bare commas; the shown value stays the original string.
            val description = Regex("\\s*,\\s*").split(days, 0)
                .joinToString(",", transform = { day -> DayNames.spoken(day) })
            details.add(TaskDetail("iconCalendarSmall", title, days, description))
        }
        return details
    }
}
