package components

import formatting.SampleTime
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The texts of a chart point's time. */
object TimeFormat {
    /** Whether [time] falls on today's date. */
    fun isToday(time: SampleTime): Boolean = time.dateTime()?.toLocalDate() == LocalDate.now()

    /** The hour and minute of [time] ("HH:mm"); its raw label where it holds no time. */
    fun time(time: SampleTime): String =
        time.dateTime()?.format(DateTimeFormatter.ofPattern("HH:mm")) ?: time.label
}
