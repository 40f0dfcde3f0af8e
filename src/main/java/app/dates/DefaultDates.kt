package app.dates

import app.codec.DefaultValues
import kotlinx.datetime.LocalDateTime

/** The dates an appliance model takes where the cloud reports none. */
object DefaultDates {
    /** No date reported: the default date and time of the models ([DefaultValues.DEFAULT_DATE_TIME]). */
    val UNSET: LocalDateTime = DefaultValues.DEFAULT_DATE_TIME
}
