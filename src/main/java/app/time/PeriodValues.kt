package app.time

/** A whole number of hours or of minutes with the text it is shown as (the fan timer's pickers). */
data class PeriodValue(val value: Long, val text: String)

/** The given whole hours, shown as the number. */
fun hoursValueOf(hours: Long): PeriodValue = PeriodValue(hours, hours.toString())

/** The given whole minutes, shown as the number. */
fun minutesValueOf(minutes: Long): PeriodValue = PeriodValue(minutes, minutes.toString())
