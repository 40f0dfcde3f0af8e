package app.items

import co.DayOption

/** The day a delay falls on, for the start/end-later picker. */
object DayOptions {
    private const val HOURS_PER_DAY = 24

    /** The day of a delay of [hours] whole hours, kept within [minDay]..[maxDay]; labelled with its number. */
    fun fromHours(hours: Int, minDay: Int, maxDay: Int): DayOption {
        val day = (hours / HOURS_PER_DAY).coerceIn(minDay, maxDay)
        return DayOption(day, day.toString(), day.toString())
    }
}
