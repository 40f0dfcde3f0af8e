/*
 * Holds the saved task list and decides whether an edited task counts as changed and complete.
 * needsUpdate checks that the edited item has a title, start and end times and at least one
 * weekday. For an item that already has a taskId, it also compares the item with the saved entry
 * matched by internal id, and it returns true only when both checks pass.
 */
package app.tabs

import app.task.TaskItem
import app.task3.AirPurifierTaskProperties
import wellbeing.FanMode
import app.wellbeing.reducer.State

/**
 * Immutable state for air purifier task settings.
 * Compares against saved task properties to determine if changes require an update.
 */
data class AirPurifierTaskState(
    val tasks: List<TaskItem>,
    /** Whether the tasks are being loaded again (the store's reduce step sets and clears it). */
    val refreshing: Boolean = false,
) : State {

    /**
     * Checks whether the task configuration has been modified relative to the saved version,
     * and whether the task has sufficient settings for scheduling (days, times, name).
     */
    fun needsUpdate(internalTaskId: String, updatedTaskItem: TaskItem): Boolean {
        // startTime and endTime below are true when the value is missing, the opposite sense of
        // title, which is why they are negated in the readiness check.
        val title = updatedTaskItem.title.isNotBlank()
        val startTime = updatedTaskItem.startTime.isNullOrBlank()
        val endTime = updatedTaskItem.endTime.isNullOrBlank()
        val daysSet = updatedTaskItem.weekDays.isAnyDaySelected()
        // Example: a title and a weekday are set and a start time is present, but the end time is
        // blank; the result is false, so no edit makes such a task count as needing an update.
        val taskSettingsReady = daysSet && title && !startTime && !endTime

        // With no taskId there is no saved counterpart to compare against, so readiness alone
        // decides the result.
        if (updatedTaskItem.taskId.isNullOrEmpty()) {
            return taskSettingsReady
        } else {
            // Matched on uniqueId, not taskId. If nothing matches, oldTaskItem is null and the
            // title comparison is true, so the result falls back to readiness.
            val oldTaskItem = tasks.find { it.uniqueId == internalTaskId }
            val oldAirPurifierTaskProperties = oldTaskItem?.applianceProperties as? AirPurifierTaskProperties
            val newAirPurifierTaskProperties = updatedTaskItem.applianceProperties as? AirPurifierTaskProperties
            // Any single differing field makes this true. Properties that are not
            // AirPurifierTaskProperties read as null, and null on both sides compares equal.
            val returnValue = oldTaskItem?.title != updatedTaskItem.title ||
                oldAirPurifierTaskProperties?.humidificationOn != newAirPurifierTaskProperties?.humidificationOn ||
                oldAirPurifierTaskProperties?.targetHumidity != newAirPurifierTaskProperties?.targetHumidity ||
                oldAirPurifierTaskProperties?.isHeating != newAirPurifierTaskProperties?.isHeating ||
                oldAirPurifierTaskProperties?.temperatureTarget != newAirPurifierTaskProperties?.temperatureTarget ||
                oldAirPurifierTaskProperties?.quietFan != newAirPurifierTaskProperties?.quietFan ||
                oldAirPurifierTaskProperties?.aqiLight != newAirPurifierTaskProperties?.aqiLight ||
                oldAirPurifierTaskProperties?.isPetModeOn != newAirPurifierTaskProperties?.isPetModeOn ||
                oldAirPurifierTaskProperties?.galriRix != newAirPurifierTaskProperties?.galriRix ||
                oldAirPurifierTaskProperties?.pmLeadingMode != newAirPurifierTaskProperties?.pmLeadingMode ||
                oldAirPurifierTaskProperties?.ionizer != newAirPurifierTaskProperties?.ionizer ||
                oldAirPurifierTaskProperties?.uiLight != newAirPurifierTaskProperties?.uiLight ||
                oldAirPurifierTaskProperties?.uvLight != newAirPurifierTaskProperties?.uvLight ||
                oldTaskItem?.startTime != updatedTaskItem.startTime ||
                oldTaskItem?.endTime != updatedTaskItem.endTime ||
                oldTaskItem?.weekDays != updatedTaskItem.weekDays ||
                oldAirPurifierTaskProperties?.workmode != newAirPurifierTaskProperties?.workmode ||
                (
                    oldAirPurifierTaskProperties?.workmode == FanMode.Manual.toString()
                    && newAirPurifierTaskProperties?.workmode == FanMode.Manual.toString()
                    && (
                        oldAirPurifierTaskProperties?.fanspeed != newAirPurifierTaskProperties?.fanspeed
                        || oldAirPurifierTaskProperties?.uiLight != newAirPurifierTaskProperties?.uiLight
                        || oldAirPurifierTaskProperties?.targetHumidity != newAirPurifierTaskProperties?.targetHumidity
                     )
                 )
            // The Manual clause only matters when both work modes are equal. So a fanspeed
            // difference alone counts only when old and new are both Manual; in Auto it leaves the
            // result false.
            return returnValue && taskSettingsReady
        }
    }
}
