/*
 * Parses text into kotlinx-datetime LocalDate values and exposes the ISO-8601 serializer for them.
 * Parse failures from java.time are rethrown as IllegalArgumentException with the original cause.
 */
package app.time.codec

import java.time.LocalDate
import java.time.format.DateTimeParseException
import kotlinx.datetime.LocalDate as LocalDateValue
import kotlinx.serialization.KSerializer as Converter
import java.lang.IllegalArgumentException as InvalidDateException
import kotlinx.datetime.serializers.LocalDateIso8601Serializer as LocalDateSerializer
import kotlinx.datetime.format.DateTimeFormat as DateFormat
import timepicker.RequiredFieldChecks2 as RequiredFieldChecks
import kotlinx.datetime.toKotlinLocalDate

object LocalDateCompanion {
  fun parse(input: CharSequence): LocalDateValue {
    // The format is set to hourStateKey here, so the identity check below takes the java.time
    // branch.
    val format: DateFormat<LocalDateValue> = RequiredFieldChecks.hourStateKey
    // The ISO format is parsed directly with java.time
    return if (format === RequiredFieldChecks.hourStateKey) {
      try {
        // Without a formatter, java.time accepts only ISO yyyy-MM-dd text.
        LocalDate.parse(input).toKotlinLocalDate()
      } catch (e: DateTimeParseException) {
        throw InvalidDateException(e)
      }
    } else {
      // Any other format parses with its own rules and throws its own errors.
      format.parse(input)
    }
  }

  fun serializer(): Converter<LocalDateValue> = LocalDateSerializer

  /** [parse] as hand-compiled callers reach it, through the date class's companion. */
  @JvmStatic
  fun a(companion: LocalDateValue.Companion, input: CharSequence): LocalDateValue = parse(input)
}
