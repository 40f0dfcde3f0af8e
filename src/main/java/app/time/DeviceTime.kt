package app.time

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

/** This instant as a date and time on the device's clock (its current time zone). */
fun Instant.toDeviceDateTime(): LocalDateTime = toLocalDateTime(TimeZone.currentSystemDefault())

/** This date and time of the device's clock (its current time zone) as an instant. */
fun LocalDateTime.toDeviceInstant(): Instant = toInstant(TimeZone.currentSystemDefault())
