package app.format

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toJavaLocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** Formats dates and times for the screens, in the phone's locale. */
class DateFormatter {
    private val dateTime: DateTimeFormatter = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)

    /** [value] as a date and time (medium date, short time). */
    fun format(value: LocalDateTime): String = dateTime.format(value.toJavaLocalDateTime())

    companion object {
        /** The date and time of an ISO text, null where it is not one. */
        fun parseLocalDateTime(text: String): LocalDateTime? = runCatching { LocalDateTime.parse(text) }.getOrNull()
    }
}

/** [value] as a date and time. */
fun DateFormatter.formatDateTime(value: LocalDateTime): String = format(value)
