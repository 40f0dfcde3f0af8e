package widgets

import java.text.DateFormat
import java.util.Date

/** Values as list rows show them. */
object Formats {
    /** [timestamp] (ms since the epoch) as a date and time in the device's locale. */
    @JvmStatic
    fun format(timestamp: Long): String =
        DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(timestamp))
}
