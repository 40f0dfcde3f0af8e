package app.util

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/** The current moment, from the system clock. */
fun currentInstant(): Instant = Clock.System.now()

/** A wall-clock date and time, as [localDateTimeOf] gives it. */
@JvmInline
value class LocalDateTimeValue(val value: LocalDateTime)

/** The wall-clock date and time of [instant] in the system's time zone. */
fun localDateTimeOf(instant: Instant): LocalDateTimeValue =
    LocalDateTimeValue(instant.toLocalDateTime(TimeZone.currentSystemDefault()))
