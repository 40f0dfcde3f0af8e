/*
 * Formats and parses times and dates for display. Instants and LocalDateTimes go through the
 * shared formatter instance, "HH:mm:ss" strings are reparsed with ICU SimpleDateFormat, and second
 * counts go to ContourLookupTables. Failures are logged through the formatter's logger and
 * replaced by the input string, an empty string or null. The companion's clock helpers read the
 * system clock at each call.
 */
package app.device

import android.icu.text.SimpleDateFormat
import app.device.DateTimeTextFormatter as HealthState
import app.formatting.FormatterFactory
import appliance.config.TimeUnit as ApplianceTimeUnit
import java.time.format.FormatStyle as DateLength
import java.time.format.FormatStyle
import java.util.Calendar
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime
import co.HoursAndMinutesImpl as HoursAndMinutesMap
import timeutils.formatMinutes
import timeutils.hourItem
import timeutils.localDateTimeOf

class TimeFormatter {

  @JvmField
  internal val formatter = HealthState()
  val formatterFactory = FormatterFactory()

  /** The week rules of the device's locale (its first day of the week ...), read when asked. */
  val weekSettings: java.time.temporal.WeekFields
    get() = java.time.temporal.WeekFields.of(java.util.Locale.getDefault())

  /**
   * A null zone falls back to the system default zone, read at each call.
   */
  fun formatInstant(
    instant: Instant,
    pattern: String?,
    timeUnit: TimeZone?,
    locale: String?,
  ): String {
    val zone = timeUnit ?: TimeZone.currentSystemDefault()
    val dateTime = instant.toLocalDateTime(zone)
    return formatter.format(pattern, locale, dateTime)
  }

  /**
   * On a parse or format failure the input string is returned unchanged.
   */
  fun formatTime(time: String): String {
    val inputFormat = SimpleDateFormat("HH:mm:ss")
    val outputFormat = SimpleDateFormat(HealthState.defaultPattern())
    var formattedTime = time
    try {
      formattedTime = outputFormat.format(inputFormat.parse(time))!!
    } catch (e: IllegalArgumentException) {
      formatter.logger.e(e) { "formatTimeString: ${e.message}" }
    } catch (e: Exception) {
      formatter.logger.e(e) { "formatTimeString: ${e.message}" }
    }
    return formattedTime
  }

  fun formatTimeWithPattern(time: String, formatPattern: String?): String {
    val inputFormat = SimpleDateFormat("HH:mm:ss")
    val outputFormat = SimpleDateFormat(formatPattern)
    var formattedTime = time
    try {
      formattedTime = outputFormat.format(inputFormat.parse(time))!!
    } catch (e: IllegalArgumentException) {
      formatter.logger.e(e) { "formatTimeStringWithFormat: ${e.message}" }
    } catch (e: Exception) {
      formatter.logger.e(e) { "formatTimeStringWithFormat: ${e.message}" }
    }
    return formattedTime
  }

  fun formatDuration(value: Long, style: DurationStyle?): String {
    // Without a style, values from 0 to 3599 seconds use Short, and all others, including
    // negatives and values of an hour or more, use Abbreviated.
    val style = style ?: when (value) {
      in 0..59 -> DurationStyle.Short
      in 60..3599 -> DurationStyle.Short
      else -> DurationStyle.Abbreviated
    }
    val duration = ContourLookupTables.formatDurationValue(
      formatter = this,
      value = value,
      unit = ApplianceTimeUnit.SECOND,
      null,
      style
    )
    // The AccessibilityLabel style takes the result's description; every other style takes its
    // value.
    return when (style) {
      DurationStyle.AccessibilityLabel -> duration.description
      else -> duration.value
    }
  }

  /** [formatDuration] of a whole number of seconds given as an Int (as the cavities report times). */
  fun formatDuration(value: Int, style: DurationStyle?): String = formatDuration(value.toLong(), style)

  fun formatLocalizedDate(dateTime: LocalDateTime?, length: DateLength, locale: String?): String {
    // Each length maps to the same FormatStyle, since DateLength is an alias of FormatStyle.
    val style = when (length) {
      DateLength.SHORT -> FormatStyle.SHORT
      DateLength.MEDIUM -> FormatStyle.MEDIUM
      DateLength.LONG -> FormatStyle.LONG
      DateLength.FULL -> FormatStyle.FULL
    }
    // Any failure is logged and yields an empty string; a null dateTime is passed on as null.
    val result = runCatching {
      formatter.format(style, locale, dateTime?.toJavaLocalDateTime())
    }
    result.exceptionOrNull()?.let {
      formatter.logger.e(it) { "getCustomDate: ${it.message} " }
    }
    return result.getOrNull() ?: ""
  }

  /**
   * Returns null when the string does not parse. An IllegalArgumentException is dropped silently,
   * and any other failure is logged.
   */
  fun parseTime(stringToParse: String): LocalDateTime? {
    var result: LocalDateTime? = null
    runCatching {
      val inputFormat = SimpleDateFormat("HH:mm:ss")
      try {
        val date = inputFormat.parse(stringToParse)
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Only the time of day is kept; the date is fixed at year 0, January 1, with zero
        // nanoseconds.
        result = LocalDateTime(
          0,
          1,
          1,
          calendar.get(Calendar.HOUR_OF_DAY),
          calendar.get(Calendar.MINUTE),
          calendar.get(Calendar.SECOND),
          0
        )
      } catch (e: IllegalArgumentException) {
        // an invalid time leaves the result null without logging
      }
    }.onFailure {
      formatter.logger.e(it) { "parseTime: ${it.message} " }
    }
    return result
  }

  companion object {

    /**
     * Example, with times in the system zone: at 22:30 this gives today's date and at 23:30 the
     * next day's, printed in ISO form.
     */
    val nowTimeString: String
      get() = if (isWithinNextDay(60L * 60)) {
        // at least an hour remains before midnight
        localDateTimeOf(Clock.System.now()).date.toString()
      } else {
        localDateTimeOf(Clock.System.now().plus(1.days)).date.toString()
      }

    /**
     * Both past-time helpers convert to UTC, not to the system zone.
     */
    fun eightHoursAgo(): LocalDateTime {
      val instant = Clock.System.now().minus(8.hours)
      return instant.toLocalDateTime(TimeZone.UTC)
    }

    fun threeDaysAgo(): LocalDateTime {
      val instant = Clock.System.now().minus(3.days)
      return instant.toLocalDateTime(TimeZone.UTC)
    }

    /**
     * Maps each hour index (offset divided by the hour length) to the minute parts of the offsets
     * in that hour, in progression order. With a 3600-second hour, 3600 and 5400 both land in hour
     * 1, as formatMinutes(0) and formatMinutes(30).
     */
    fun groupByHour(times: IntProgression): HoursAndMinutesMap {
      val secondsInHour = ApplianceTimeUnit.HOUR.toSeconds().toInt()
      val secondsInMinute = ApplianceTimeUnit.MINUTE.toSeconds().toInt()
      val groupedTimes = times.groupBy { it / secondsInHour }.mapValues { entry ->
        times.filter { it / secondsInHour == entry.key }.map {
          formatMinutes((it % secondsInHour) / secondsInMinute)
        }
      }.mapKeys { hourItem(it.key) }
      return HoursAndMinutesMap(groupedTimes)
    }

    /**
     * True only when now plus the given seconds is before the next local midnight. For example,
     * 3600 gives true at 22:30 and false at 23:30. The clock is read twice.
     */
    fun isWithinNextDay(secondsInSchedule: Long): Boolean {
      return !(Clock.System.now().plus(secondsInSchedule.seconds) >=
        Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date.atStartOfDayIn(TimeZone.currentSystemDefault()) + 1.days)
    }

    /**
     * minutes since midnight of current day
     */
    @JvmStatic
    fun minutesSinceMidnight(): Int {
      // The result is truncated to whole minutes, so 09:30:59 gives 570.
      val now = Clock.System.now()
      val systemZone = TimeZone.currentSystemDefault()
      val localDate = Clock.System.now().toLocalDateTime(systemZone).date
      val midnightInstant = localDate.atStartOfDayIn(TimeZone.currentSystemDefault())
      val duration = now - midnightInstant // returns a kotlin.time.Duration
      return duration.inWholeMinutes.toInt()
    }

    /**
     * A null input is parsed as an empty string; any parse failure gives null.
     */
    fun parseDateTime(value: String?): LocalDateTime? = runCatching { LocalDateTime.parse(value.orEmpty()) }.getOrNull()
  }
}
