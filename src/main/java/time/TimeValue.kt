package time

import kotlinx.datetime.LocalTime

/** A time of day that a time picker gives or starts from. */
data class TimeValue(val time: LocalTime)
