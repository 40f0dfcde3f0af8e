package formatting

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toJavaLocalDateTime
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** Formats when something was last seen, in the device's locale. */
object CacheFormatter {
    /**
     * [time] as text: its date, with its time of day where [withTime]; only the time of day where
     * [relative] and it is today. Null without a time.
     */
    fun format(relative: Boolean, time: LocalDateTime?, withTime: Boolean): String? {
        val value = time?.toJavaLocalDateTime() ?: return null
        return when {
            relative && value.toLocalDate() == LocalDate.now() -> value.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
            withTime -> value.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT))
            else -> value.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
        }
    }
}
