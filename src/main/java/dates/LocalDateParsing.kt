package dates

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.toLocalDateTime

/**
 * Reads a date the cloud sends as text: an ISO local date-time ("2024-03-01T10:00:00"), an ISO
 * instant ("2024-03-01T10:00:00Z", taken in the device's time zone) or a plain ISO date
 * ("2024-03-01", at the start of the day). Null for blank or unreadable text.
 */
fun String.toLocalDateOrNull(): LocalDateTime? {
    val text = trim()
    if (text.isEmpty()) return null
    runCatching { return LocalDateTime.parse(text) }
    runCatching { return Instant.parse(text).toLocalDateTime(TimeZone.currentSystemDefault()) }
    runCatching { return LocalDate.parse(text.take(10)).atTime(0, 0) }
    return null
}
