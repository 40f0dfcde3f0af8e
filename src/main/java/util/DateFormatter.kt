package util

import dates.CalendarDate
import formats.DateStyle
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

/** Writes dates in the phone's locale. */
class DateFormatter {
    /** [date] written in [style] (in [locale], the phone's when null); "" for no date. */
    fun format(date: CalendarDate?, style: DateStyle, locale: Locale?): String {
        if (date == null) return ""
        val formatStyle = when (style) {
            DateStyle.SHORT -> FormatStyle.SHORT
            DateStyle.MEDIUM -> FormatStyle.MEDIUM
            DateStyle.LONG -> FormatStyle.LONG
        }
        return DateTimeFormatter.ofLocalizedDate(formatStyle).withLocale(locale ?: Locale.getDefault()).format(date.toLocalDate())
    }
}
