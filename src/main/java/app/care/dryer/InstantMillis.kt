package app.care.dryer

import kotlinx.datetime.Instant

/** The milliseconds since the epoch of this instant (StateMapper kind 27's last-seen stamp). */
fun Instant.toEpochMillis(): Long = toEpochMilliseconds()
