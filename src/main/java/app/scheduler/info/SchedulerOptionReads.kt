package app.scheduler.info

import co.HourOption
import co.MinuteOption

// What CareSchedulerViewModel reads on the picker's hour and minute options under other names.

/** The hour's position on its wheel. */
val HourOption.id: Int get() = index

/** The hour as the wheel shows it. */
val HourOption.label: String get() = nameTranslated

/** The hour of the day (0..23). */
val HourOption.hourOfDay: Int get() = get24HourValue()

/** The day the hour belongs to, as the day wheel names it (empty where the hour has no day). */
val HourOption.dayLabel: String get() = period?.toString().orEmpty()

/** The minute's value. */
val MinuteOption.minute: Int get() = value

/**
 * The hour [label] at wheel position [id] in [period] ("AM"/"PM", null for a 24-hour clock), for
 * the hour of the day [hourOfDay].
 */
fun HourOption(id: Int, label: String, period: String?, hourOfDay: Int): HourOption =
    HourOption(
        value = if (period != null) (hourOfDay % 12).let { if (it == 0) 12 else it } else hourOfDay,
        nameTranslated = label,
        timeFormat = period,
        index = id,
    )

/** The hour of the day (0..23) of this option. */
fun HourOption.toHourOfDay(): Int = get24HourValue()
