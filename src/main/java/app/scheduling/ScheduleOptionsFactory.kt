package app.scheduling

import app.device.TimeFormatter
import co.DayOption
import co.HourOption

/**
 * The days and hours a delayed start or end can be set to: the offered delays (in seconds) grouped
 * by day (0 = today), each day with its hours, in the order offered.
 */
class ScheduleOptions(
    val offeredSeconds: List<Int>,
    val hoursByDay: Map<DayOption, List<HourOption>>,
) {
    /** The shortest delay offered, in seconds; 0 when none is offered. */
    fun minimumSeconds(): Int = offeredSeconds.filter { it > 0 }.minOrNull() ?: 0

    /** The days offered. */
    fun days(): List<DayOption> = hoursByDay.keys.toList()

    /** The hours offered on [day]. */
    fun hoursFor(day: DayOption): List<HourOption> = hoursByDay[day].orEmpty()
}

object ScheduleOptionsFactory {
    private const val SECONDS_PER_HOUR = 3_600
    private const val HOURS_PER_DAY = 24

    /** The schedule of the delays in [range] (seconds), in whole hours. */
    fun create(formatter: TimeFormatter, range: IntProgression): ScheduleOptions {
        val seconds = range.toList()
        val hoursByDay = LinkedHashMap<DayOption, MutableList<HourOption>>()
        for (value in seconds) {
            val totalHours = value / SECONDS_PER_HOUR
            val day = totalHours / HOURS_PER_DAY
            val hour = totalHours % HOURS_PER_DAY
            val dayOption = DayOption(day, day.toString(), day.toString())
            val hours = hoursByDay.getOrPut(dayOption) { mutableListOf() }
            if (hours.none { it.value == hour }) {
                hours.add(HourOption(value = hour, nameTranslated = hour.toString(), nameTranslatedAccessibilityLabel = hour.toString()))
            }
        }
        return ScheduleOptions(seconds, hoursByDay)
    }
}
