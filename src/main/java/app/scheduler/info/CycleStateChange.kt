package app.scheduler.info

import co.HourOption

/**
 * A start time picked on the delayed-start schedule: the [schedule], the preset [position] (-1
 * if none), the [dayIndex] of [dayLabel] (-1 if it is not among the days), the [selected] hour
 * and minute, the picked minute ([minutePair]: the minute and the end hour), the chosen [preset]
 * and the hour [options] of the day.
 */
data class CycleStateChange(
    val schedule: CycleSchedule,
    val position: Int,
    val dayIndex: Int,
    val selected: Pair<*, *>,
    val minutePair: Pair<*, *>,
    val preset: SchedulePreset,
    val options: List<HourOption>,
    val dayLabel: String,
)
