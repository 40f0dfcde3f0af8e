package app.time

import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

/**
 * Whole seconds from [start] (a local time of the device's zone, as the stored provisioning
 * appliances keep their start time) until now; negative when [start] lies ahead.
 */
fun elapsedSince(start: LocalDateTime): Long {
    val zone = TimeZone.currentSystemDefault()
    return (Clock.System.now() - start.toInstant(zone)).inWholeSeconds
}

/** Whole seconds from this local time of the device's zone until now (see [elapsedSince]). */
fun LocalDateTime.secondsUntil(): Long = elapsedSince(this)
