package app.time.codec

import java.time.LocalTime

/** A time of day, as the time selectors show and set it. */
data class TimeValue(val localTime: LocalTime)
