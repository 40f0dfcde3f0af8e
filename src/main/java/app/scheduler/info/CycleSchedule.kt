package app.scheduler.info

import co.HourOption
import co.MinuteOption
import java.time.LocalTime

/** A program setting's [value] (for the duration, a componentvalue.StepRangeInteger in seconds). */
data class ScheduledSetting(val value: Any? = null)

/** The settings of a scheduled program that the start-time picker reads: its [duration]. */
data class ScheduledProgramSettings(val duration: ScheduledSetting = ScheduledSetting())

/** The program a delayed start is scheduled for, with its [settings]. */
data class ScheduledProgram(val id: String = "", val settings: ScheduledProgramSettings = ScheduledProgramSettings())

/** A start time offered as a preset: the [dayLabel], the hour of the day and the minute, and the lead time in minutes. */
data class SchedulePreset(val dayLabel: String, val hourOfDay: Int, val minute: Int, val leadTime: Int = 0)

/**
 * A delayed-start schedule: the [program], the day labels ([days], today first), the hours each
 * day offers ([hoursByDay]), the minute options, the preset start times and the programs that are
 * already scheduled at an hour ([programsByHour], by hour id).
 */
data class CycleSchedule(
    val program: ScheduledProgram = ScheduledProgram(),
    val days: List<String> = emptyList(),
    val hoursByDay: Map<String, List<HourOption>> = emptyMap(),
    val minutes: List<MinuteOption> = emptyList(),
    val presets: List<SchedulePreset> = emptyList(),
    val programsByHour: Map<Int, List<ScheduledProgram>> = emptyMap(),
) {
    /**
     * The hour named [label] among [options] with the first minute that is not in the past, or
     * null when there is none. Only today (the first day) has a past: there the hour must not be
     * before the current one and, in the current hour, the minute must be later than now; a
     * [relaxed] pick takes the current hour's last minute instead.
     */
    fun selectHourAndMinuteNotInPast(
        label: String,
        dayLabel: String,
        options: List<HourOption>,
        relaxed: Boolean = false,
    ): Pair<HourOption, MinuteOption>? {
        val hour = options.firstOrNull { it.label == label } ?: return null
        val minuteOptions = minutes.ifEmpty { listOf(MinuteOption()) }
        if (days.indexOf(dayLabel) > 0) return hour to minuteOptions.first()
        val now = LocalTime.now()
        return when {
            hour.hourOfDay > now.hour -> hour to minuteOptions.first()
            hour.hourOfDay < now.hour -> null
            else -> minuteOptions.firstOrNull { it.minute > now.minute }?.let { hour to it }
                ?: if (relaxed) hour to minuteOptions.last() else null
        }
    }

    /**
     * The minute option nearest to [minute], with the hour of the day at which a program of
     * [durationHours] hours started at [hour] ends (the start hour where the length is unknown).
     */
    fun pickMinute(hour: HourOption, minute: Int, durationHours: Int): Pair<MinuteOption, Int> {
        val option = minutes.minByOrNull { kotlin.math.abs(it.minute - minute) } ?: MinuteOption(minute)
        val endHour = (hour.hourOfDay + durationHours.coerceAtLeast(0)) % 24
        return option to endHour
    }

    /** The position of the start at [hour] and [minute] on [dayLabel] among the presets; -1 if it is none. */
    fun presetIndex(hour: HourOption, minute: MinuteOption, dayLabel: String): Int =
        presets.indexOfFirst { it.dayLabel == dayLabel && it.hourOfDay == hour.hourOfDay && it.minute == minute.minute }
}
