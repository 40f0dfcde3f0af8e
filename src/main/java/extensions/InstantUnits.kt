package extensions

import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus

/** This moment moved by [value] units of [unit], counted in [timeZone]. */
fun Instant.plusUnits(value: Int, unit: DateTimeUnit, timeZone: TimeZone): Instant = plus(value, unit, timeZone)
