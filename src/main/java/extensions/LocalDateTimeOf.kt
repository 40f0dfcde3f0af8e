package extensions

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/** The date and time that [instant] reads in [zone]. */
fun localDateTimeOf(instant: Instant, zone: TimeZone): LocalDateTime = instant.toLocalDateTime(zone)
