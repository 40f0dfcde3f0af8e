package app.time

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.format.FormatStyle

/** Dates as the task cards show them. */
object DateTexts {

    /**
     * The date of an ISO date-time text (as a routine's start or end is stored) in the phone's
     * medium date style; an empty or unreadable text gives an empty string.
     */
    fun format(isoDateTime: String?): String {
        if (isoDateTime.isNullOrBlank()) return ""
        return try {
            LocalDateTime.parse(isoDateTime).format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
        } catch (e: DateTimeParseException) {
            ""
        }
    }
}
