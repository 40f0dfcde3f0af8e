package app.screens2

import app.connectivity2.LabelResolver
import app.device.WeekDay
import app.task.TaskListState

/**
 * The day selection of a task (TaskItem.settings) under the names the air purifier task mapper
 * (app.device.mapping.FanStateMapper) calls, as an object (the file facade SettingsSection is not
 * one in Kotlin).
 */
object SettingsSection3 {
    /** The days of a new task: every day shown, none selected unless in [days]. */
    fun forDetails(languageService: LabelResolver, days: List<WeekDay>): TaskListState =
        buildDaySelection(languageService, days)

    /** The days of a stored task, by the day names it repeats on. */
    fun forDays(languageService: LabelResolver, dayNames: List<String>): TaskListState =
        buildDaySelectionFromNames(languageService, dayNames)
}
