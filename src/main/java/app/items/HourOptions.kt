package app.items

import app.internal.MelroZaModel
import app.internal.MelroZaModel3
import co.DayOption
import co.HourOption

/** The hour a delay falls on within its day, for the start/end-later picker. */
object HourOptions {
    private const val SECONDS_PER_HOUR = 3_600
    private const val HOURS_PER_DAY = 24

    /** The hour of a delay of [seconds] within [day] (the whole hours beyond the day's), labelled with its number. */
    @Suppress("UNUSED_PARAMETER")
    fun forSeconds(resources: MelroZaModel, seconds: Int, day: DayOption): HourOption {
        val hour = (seconds / SECONDS_PER_HOUR - day.value * HOURS_PER_DAY).coerceAtLeast(0)
        return HourOption(value = hour, nameTranslated = hour.toString(), nameTranslatedAccessibilityLabel = hour.toString())
    }

    /** The same for the property-style care model ([MelroZaModel3]). */
    @Suppress("UNUSED_PARAMETER")
    fun forSeconds(resources: MelroZaModel3, seconds: Int, day: DayOption): HourOption {
        val hour = (seconds / SECONDS_PER_HOUR - day.value * HOURS_PER_DAY).coerceAtLeast(0)
        return HourOption(value = hour, nameTranslated = hour.toString(), nameTranslatedAccessibilityLabel = hour.toString())
    }
}
