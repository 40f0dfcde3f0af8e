package shared

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * The clock that the time formatters read "now" from, and the wall-clock time at which they show
 * an instant: the device's own time zone, the zone that ColorAndFormatUtils.formatDuration adds
 * its seconds in.
 */
object Clocks {
    fun now(): Instant = Clock.System.now()

    fun toDisplayTime(instant: Instant): LocalDateTime = instant.toLocalDateTime(TimeZone.currentSystemDefault())
}
