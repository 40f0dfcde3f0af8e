/*
 * Models one log entry whose timestamp defaults to the local time at construction, and formats
 * that timestamp for display. Serialization goes through LogEventSerializer, which takes the
 * highlight serializer from children.
 */
package app.result2

import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format.char
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

@Serializable(with = LogEventSerializer::class)
data class LogEvent(
    val message: String,
    val description: String? = null,
    val timeStamp: LocalDateTime = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()),
    val highlightAs: HighlightValue? = null,
    val showOnScreen: Boolean = false
) {
    /** Formats [timeStamp] as `year.month.day hour:minute:second`. */
    fun formatTimestamp(): String {
        val formatter = LocalDateTime.Format {
            year()
            char('.')
            monthNumber()
            char('.')
            dayOfMonth()
            char(' ')
            hour()
            char(':')
            minute()
            char(':')
            second()
        }
        return formatter.format(timeStamp)
    }

    companion object {
        /**
         * The entries line up with the five constructor parameters. Only index 3, highlightAs, has
         * a serializer, and LogEventSerializer relies on it being non-null.
         */
        val children = arrayOf(null, null, null, serializer<HighlightValue>(), null)

        /** An event of [message], stamped now, with no description or highlight. */
        fun create(message: String): LogEvent = LogEvent(message)
    }
}
