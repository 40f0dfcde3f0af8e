package app.time.convert

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/** The local date and time of [instant] in the device's time zone. */
fun LocalDateTime.Companion.fromInstant(instant: Instant): LocalDateTime =
    instant.toLocalDateTime(TimeZone.currentSystemDefault())
