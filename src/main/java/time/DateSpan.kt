package time

import kotlinx.datetime.DatePeriod

/**
 * A span of calendar time: [months] and [days] (the history chart steps back by whole months);
 * [defaults] and [marker] are the compiled form's default-argument mask and marker, unused.
 */
class DateSpan(val months: Int, val days: Int = 0, val defaults: Int = 0, val marker: Int = 0) {
    /** The span as a date period. */
    fun toDatePeriod(): DatePeriod = DatePeriod(months = months, days = days)
}
