package time

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/** The date and time of [instant] in the phone's current time zone. */
fun TimeZone.Companion.dateTimeOf(instant: Instant): LocalDateTime =
    instant.toLocalDateTime(TimeZone.currentSystemDefault())
