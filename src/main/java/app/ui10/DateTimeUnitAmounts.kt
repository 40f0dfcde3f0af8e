@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui10

import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.internal.DivRemResult
import kotlinx.datetime.toJavaZoneId
import java.time.ZoneId

/*
 * kotlinx-datetime members under the names that the date arithmetic of DurationUtil.kt (a copy of
 * the library's JVM Instant.plus / periodUntil) reads them by; each hands on to the library.
 */

/** The length of a calendar-day unit, in days. */
val DateTimeUnit.DayBased.amount: Int get() = days

/** The length of a calendar-month unit, in months. */
val DateTimeUnit.MonthBased.amount: Int get() = months

/** The length of an exact time unit, in nanoseconds. */
val DateTimeUnit.TimeBased.amount: Long get() = nanoseconds

/** The java.time zone of this time zone. */
val TimeZone.zone: ZoneId get() = toJavaZoneId()

/** The quotient of a multiply-and-divide. */
internal val DivRemResult.quotient: Long get() = q

/** The remainder of a multiply-and-divide. */
internal val DivRemResult.remainder: Long get() = r
