package app.ui11

import co.MinuteOption

/** Picker options of durations, labelled as the duration pickers show them. */
object ResourceUtils {
    /** The minute option of [minutes] minutes (see timeutils.formatMinutes). */
    fun formatMinutes(minutes: Int): MinuteOption = timeutils.formatMinutes(minutes)

    /** The minute option of [minutes] minutes, given as a Long. */
    fun formatMinutesFromLong(minutes: Long): MinuteOption = timeutils.formatMinutes(minutes.toInt())
}
