package scheduler

import app.schedule.DaySelector
import co.HourOption
import co.MinuteOption

/** The time the user picked in the care scheduler: hour, minute and day (today or tomorrow). */
data class SchedulerSelectedTime(
    val hour: HourOption,
    val minute: MinuteOption,
    val day: DaySelector,
)
