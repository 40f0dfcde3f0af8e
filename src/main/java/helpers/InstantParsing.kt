package helpers

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

/** The moment [dateTime] stands for in the device's time zone; null for no date. */
fun toInstantOrNull(dateTime: LocalDateTime?): Instant? =
    try {
        dateTime?.toInstant(TimeZone.currentSystemDefault())
    } catch (e: IllegalArgumentException) {
        null
    }
