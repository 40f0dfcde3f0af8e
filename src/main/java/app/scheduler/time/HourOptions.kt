package app.scheduler.time

import co.HourOption

/** The hour wheel's option for the hour of the day [hour] (0..23, a 24-hour clock). */
fun hourOptionOf(hour: Int): HourOption = HourOption(value = hour, nameTranslated = hour.toString(), index = hour)
