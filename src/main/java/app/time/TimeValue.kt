package app.time

import app.settings.AppSettings
import java.time.LocalTime

/** Builds the time of day of a routine's time task. */
object TimeValue {
    /** The time of day [hours] hours from now, to the minute. */
    fun fromOffset(settings: AppSettings, hours: Int): app.time.codec.TimeValue =
        app.time.codec.TimeValue(LocalTime.now().plusHours(hours.toLong()).withSecond(0).withNano(0))
}
