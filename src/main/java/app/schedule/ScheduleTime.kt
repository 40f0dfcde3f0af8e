package app.schedule

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime

/**
 * An appliance's time range: how it is set ([mode]), the time shown ([value]) and the instant the
 * range ends ([end]), with the start, finish, duration and remaining time it was built from.
 */
data class ScheduleTime(
    val mode: ScheduleMode,
    val value: LocalDateTime?,
    val end: Instant?,
    val start: LocalDateTime?,
    val finish: LocalDateTime?,
    val durationSec: Long?,
    val remainingSec: Long?,
)
