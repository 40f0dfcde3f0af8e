package app.time.codec

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * The date and time this instant reads in [zone]; by default the device's time zone, as
 * app.ui9.StringFormat.toDateTimeValue reads it.
 */
fun Instant.toDateTimeValue(zone: TimeZone = TimeZone.currentSystemDefault()): LocalDateTime = toLocalDateTime(zone)
