package app.time.codec

import kotlin.time.Duration.Companion.nanoseconds
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime as toZonedDateTime

/** The system's default time zone. */
fun systemTimeZone(): TimeZone = TimeZone.currentSystemDefault()

/** [instant] moved by [amount] units of [unit] (backwards for a negative amount). */
fun plusUnits(instant: Instant, amount: Int, unit: TimeUnit2): Instant =
    instant + (amount.toLong() * unit.amount).nanoseconds

/** The wall-clock date and time of [instant] in [zone]. */
fun toLocalDateTime(instant: Instant, zone: TimeZone): LocalDateTime = instant.toZonedDateTime(zone)
