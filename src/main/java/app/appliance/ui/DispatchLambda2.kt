package app.appliance.ui

import app.automation.TimeGroups

/**
 * The weekday pick of a repeating routine event, in the shape app/screens2/ScheduleScreens.kt
 * builds it (beside the composable [DispatchLambda]; kind 26): the picked day
 * (its name) is added to the days of [taskItem], or taken out when already there, and the new
 * days go to [onDaysChanged].
 */
class DispatchLambda2(
    private val kind: Int,
    private val taskItem: TimeGroups,
    private val onDaysChanged: Function1<Any?, Unit>,
) : (Any?) -> Unit {
    override fun invoke(day: Any?) {
        // Kind 26 is the only kind its callers build.
        val name = day as String
        val days = if (taskItem.days.any { it.equals(name, ignoreCase = true) }) {
            taskItem.days.filterNot { it.equals(name, ignoreCase = true) }
        } else {
            taskItem.days + name
        }
        onDaysChanged(TimeGroups(days))
    }
}
