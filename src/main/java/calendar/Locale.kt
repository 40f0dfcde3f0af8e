package calendar

import java.time.Month
import java.time.format.TextStyle

/** Month names in the device's language. */
object Locale {
    /** The full name of month [month] (1 = January), "" outside 1..12. */
    fun monthName(month: Int): String =
        if (month in 1..12) Month.of(month).getDisplayName(TextStyle.FULL, java.util.Locale.getDefault()) else ""
}
