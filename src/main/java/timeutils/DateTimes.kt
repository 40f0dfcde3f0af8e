package timeutils

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

/*
 * Wall-clock helpers for the delayed-start labels: times are read and shown in the device's time
 * zone.
 */

/** The current moment. */
fun now(): Instant = Clock.System.now()

/** This moment as the device's wall-clock date and time. */
fun Instant.toDateTime(): LocalDateTime = toLocalDateTime(TimeZone.currentSystemDefault())

/** The moment this wall-clock date and time stands for in the device's time zone. */
fun LocalDateTime.toInstant(): Instant = toInstant(TimeZone.currentSystemDefault())

/** The time of day in the 24-hour form, hours and minutes with two digits ("07:05", "18:30"). */
fun LocalDateTime.formatTime(): String = String.format(java.util.Locale.ROOT, "%02d:%02d", hour, minute)
