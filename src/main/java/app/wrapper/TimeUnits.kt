package app.wrapper

import co.HourOption
import co.MinuteOption
import common.inMinutes

/** A time picker's options in whole minutes. */
object TimeUnits {
    /** The hours of [hours] in minutes, e.g. 2 hours give 120. */
    fun hoursToMinutes(hours: HourOption): Int = hours.inMinutes()

    /** The minutes of [minutes]. */
    fun minutesValue(minutes: MinuteOption): Int = minutes.inMinutes()
}
