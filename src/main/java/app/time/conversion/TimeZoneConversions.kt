package app.time.conversion

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * The local date and time of [instant] in the device's time zone, for callers that reach it from
 * the time zone's companion (app.time.codec.TimeUnitCompanion).
 */
fun TimeZone.Companion.fromInstant(instant: Instant): LocalDateTime =
    instant.toLocalDateTime(TimeZone.currentSystemDefault())
