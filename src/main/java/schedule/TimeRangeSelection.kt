package schedule

import kotlinx.datetime.LocalDateTime

/** A time range the user picked: from [start] to [end], [enabled] when the range is on. */
data class TimeRangeSelection(
    val start: LocalDateTime,
    val end: LocalDateTime,
    val enabled: Boolean,
)
