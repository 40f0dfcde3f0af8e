package formatting

import app.api.TextKey
import app.connectivity2.ResourceStrings
import java.time.format.DateTimeFormatter

/** The texts of the air quality detail screen: label keys and the dates of chart points. */
class ApplianceInfoHolder {
    /** The text of [key]. */
    fun resolve(key: TextKey?): String = ResourceStrings.formatString(key)

    /** A text that is already in the user's language. */
    fun resolve(text: String): String = text

    /** The date texts. */
    val dates: Dates = Dates()

    class Dates {
        val formatter: Formatter = Formatter()
    }

    class Formatter {
        /** [time] in [pattern] (a DateTimeFormatter pattern), in [locale] or the device's; the raw label where it holds no date. */
        fun format(pattern: String, locale: java.util.Locale?, time: SampleTime): String {
            val dateTime = time.dateTime() ?: return time.label
            return dateTime.format(DateTimeFormatter.ofPattern(pattern, locale ?: java.util.Locale.getDefault()))
        }
    }
}
