package app.viewmapper

import app.schedule.TimeBoundary
import app.scheduling.ScheduleOptions

/** A start or end time picker row of the option list ([boundary] says which). */
data class TimePickerItem(
    val state: TimePickerState,
    val scheduleOptions: ScheduleOptions,
    val boundary: TimeBoundary,
) : CardModel {
    override fun isEnabled(): Boolean = state.enabled
}
