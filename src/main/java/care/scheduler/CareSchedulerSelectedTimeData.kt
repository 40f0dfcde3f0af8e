package care.scheduler

import app.schedule.DaySelector
import co.HourOption
import co.MinuteOption

/**
 * Holds the hour, minute and day chosen for a care schedule.
 */
data class CareSchedulerUpdateSelectedTimeUseCaseData(
    val hour: HourOption,
    val minute: MinuteOption,
    val day: DaySelector
)

/** The same chosen time, under the name the file and the scheduler's use case give it. */
typealias CareSchedulerSelectedTimeData = CareSchedulerUpdateSelectedTimeUseCaseData
