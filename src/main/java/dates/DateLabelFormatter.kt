package dates

import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.datetime.LocalDate
import kotlinx.datetime.toJavaLocalDate
import wellbeing.ChartPeriod

/** The axis labels of the history charts: the weekday of a day, the month of a month. */
class DateLabelFormatter(private val locale: Locale = Locale.getDefault()) {
    fun format(date: LocalDate, period: ChartPeriod): String {
        val pattern = when (period) {
            ChartPeriod.Week -> "EEE"
            ChartPeriod.Year -> "MMM"
        }
        return DateTimeFormatter.ofPattern(pattern, locale).format(date.toJavaLocalDate())
    }
}
