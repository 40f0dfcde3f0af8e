/*
 * Builds a localized duration text and a matching accessibility label by splitting a Duration into
 * whole counts per FormatUnit. It walks the units in the order FormatUnit declares them, taking
 * each unit's count out of the remainder. Each nonzero count is formatted with the locale's
 * NumberFormat and put into a style-dependent text key and a plural label template through
 * ResourceStrings. The walk stops at the requested smallest unit, so any smaller remainder is
 * dropped. Equality and hashing depend only on the locale.
 */
package app.device

import app.connectivity2.ResourceStrings
import android.icu.text.NumberFormat
import app.api.Keys
import java.util.Locale
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit

class DurationFormatter internal constructor(
  private val locale: Locale
) {

  /**
   * [seconds] as the duration text shown in a settings row (down to minutes): the description of
   * [format]'s result.
   */
  fun format(seconds: Long, style: DurationStyle?): String =
    format(seconds.seconds, FormatUnit.MINUTES, style).description

  /**
   * The description and the label are built as parallel lists and joined with spaces. Example,
   * assuming days, hours and minutes come first: 3725 seconds with smallest MINUTES gives 0 days
   * (skipped), 1 hour leaving 125 s, and 2 minutes leaving 5 s, then stops, so two parts are
   * produced and the 5 s are lost.
   */
  fun format(
    value: Duration,
    smallestUnit: FormatUnit,
    style: DurationStyle?
  ): DescribedAccessibilityLabelResult {
    var value = value
    val displayValues = mutableListOf<String>()
    val formattingString = mutableListOf<String>()
    val numberFormat = NumberFormat.getInstance(locale)
    val units = FormatUnit.entries
    for (unit in units) {
      // Only the Short and Abbreviated styles have real text keys; a null or other style, or a
      // unit outside these four, uses the placeholder key.
      val textKey = when (unit) {
        FormatUnit.DAYS -> {
          when (style) {
            DurationStyle.Short -> Keys.keyOf("Time_Days")
            DurationStyle.Abbreviated -> Keys.keyOf("Timer_Days")
            else -> Keys.keyOf("PlaceholderKey")
          }
        }
        FormatUnit.HOURS -> {
          when (style) {
            DurationStyle.Short -> Keys.keyOf("Time_Hours_Short")
            DurationStyle.Abbreviated -> Keys.keyOf("Timer_Hours")
            else -> Keys.keyOf("PlaceholderKey")
          }
        }
        FormatUnit.MINUTES -> {
          when (style) {
            DurationStyle.Short -> Keys.keyOf("Time_Minutes_Short")
            DurationStyle.Abbreviated -> Keys.keyOf("Timer_Minutes")
            else -> Keys.keyOf("PlaceholderKey")
          }
        }
        FormatUnit.SECONDS -> {
          when (style) {
            DurationStyle.Short -> Keys.keyOf("Time_Seconds_Short")
            DurationStyle.Abbreviated -> Keys.keyOf("Timer_Seconds")
            else -> Keys.keyOf("PlaceholderKey")
          }
        }
        else -> {
          Keys.keyOf("PlaceholderKey")
        }
      }
      // Units other than these four get a null plural template.
      val templateKey = when (unit) {
        FormatUnit.DAYS -> Keys.pluralKeyOf("Time_Days_Plural")
        FormatUnit.HOURS -> Keys.pluralKeyOf("readerlabel_hours")
        FormatUnit.MINUTES -> Keys.pluralKeyOf("readerlabel_minutes")
        FormatUnit.SECONDS -> Keys.pluralKeyOf("readerlabel_seconds")
        else -> null
      }
      // Counts are truncated toward zero through Double, so 90 minutes counts as 1 hour.
      val unitValue: Long = when (unit) {
        FormatUnit.DAYS -> value.toDouble(DurationUnit.DAYS).toLong()
        FormatUnit.HOURS -> value.toDouble(DurationUnit.HOURS).toLong()
        FormatUnit.MINUTES -> value.toDouble(DurationUnit.MINUTES).toLong()
        FormatUnit.SECONDS -> value.toDouble(DurationUnit.SECONDS).toLong()
        FormatUnit.MILLISECONDS -> value.toDouble(DurationUnit.MILLISECONDS).toLong()
        else -> Long.MIN_VALUE
      }
      // Removing the counted part leaves only the remainder for the smaller units that follow.
      value = when (unit) {
        FormatUnit.DAYS -> value - unitValue.days
        FormatUnit.HOURS -> value - unitValue.hours
        FormatUnit.MINUTES -> value - unitValue.minutes
        FormatUnit.SECONDS -> value - unitValue.seconds
        FormatUnit.MILLISECONDS -> value - unitValue.milliseconds
        else -> Duration.ZERO
      }

      if (unitValue > 0) {
        val valueString = numberFormat.format(unitValue)
        displayValues.add(ResourceStrings.formatString(textKey, valueString))
        formattingString.add(ResourceStrings.formatQuantityString(templateKey, unitValue.toInt(), valueString))
      }
      if (unit == smallestUnit) {
        // If every larger unit was zero, a zero of the smallest unit is shown. For example, 30
        // seconds with smallest MINUTES gives zero minutes instead of an empty text.
        if (displayValues.isEmpty()) {
          val valueString = numberFormat.format(0L)
          displayValues.add(ResourceStrings.formatString(textKey, valueString))
          formattingString.add(ResourceStrings.formatQuantityString(templateKey, 0, valueString))
        }
        break
      }
    }
    val result = DescribedAccessibilityLabelResult(
      description = displayValues.joinToString(" "),
      accessibilityLabel = formattingString.joinToString(" ")
    )
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DurationFormatter) return false

    if (locale != other.locale) return false

    return true
  }

  override fun hashCode(): Int {
    return locale.hashCode()
  }

  override fun toString(): String {
    return "DurationFormatter(locale=$locale)"
  }
}
