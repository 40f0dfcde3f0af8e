package app.formatting

import co.HourOption
import co.MinuteOption

/**
 * The time label of [hour] and [minute] moved by [offset] minutes: "h:mm AM" where the hour has a
 * period (AM/PM), else "HH:mm"; the time wraps around midnight. [hours] are the wheel's hours of
 * the period (the label keeps the clock style of the hour given).
 */
@Suppress("UNUSED_PARAMETER")
fun formatTimeLabel(hour: HourOption, minute: MinuteOption, hours: List<HourOption>?, offset: Int = 0): String {
    val total = ((hour.get24HourValue() * 60 + minute.value + offset) % 1440 + 1440) % 1440
    val hourOfDay = total / 60
    val minutes = total % 60
    return if (hour.timeFormat != null) {
        val shown = (hourOfDay % 12).let { if (it == 0) 12 else it }
        "%d:%02d %s".format(shown, minutes, if (hourOfDay < 12) "AM" else "PM")
    } else {
        "%02d:%02d".format(hourOfDay, minutes)
    }
}
