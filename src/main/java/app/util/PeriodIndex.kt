package app.util

/** The position of [period] among the picker's [periods]; -1 when it is not among them (or null). */
fun indexOfPeriod(periods: List<String>, period: String?): Int = periods.indexOf(period)
