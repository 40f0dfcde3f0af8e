package app.schedule

import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

/** The spoken names of the days that a task's day list shows in short form. */
object DayNames {
    /**
     * The full name of the day that [day] abbreviates ("Mon" gives "Monday", in the device's
     * language), matched on the English day names; a text that abbreviates no day comes back as is.
     */
    fun spoken(day: String): String {
        val text = day.trim()
        if (text.isEmpty()) return day
        val match = DayOfWeek.entries.firstOrNull { it.name.startsWith(text.uppercase(Locale.ROOT)) }
        return match?.getDisplayName(TextStyle.FULL, Locale.getDefault()) ?: day
    }
}
