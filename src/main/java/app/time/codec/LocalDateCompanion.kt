package app.time.codec

import java.time.LocalDate
import java.time.format.DateTimeParseException
import kotlinx.datetime.LocalDate as LocalDateValue
import core.codec.Converter
import errors.InvalidDateException
import serializers.LocalDateSerializer
import timepicker.DateFormat
import timepicker.RequiredFieldChecks

object LocalDateCompanion {
  fun parse(input: CharSequence): LocalDateValue {
    val format: DateFormat<LocalDateValue> = RequiredFieldChecks.hourStateKey
    // The ISO format is parsed directly with java.time
    return if (format === RequiredFieldChecks.hourStateKey) {
      try {
        LocalDateValue(LocalDate.parse(input))
      } catch (e: DateTimeParseException) {
        throw InvalidDateException(e)
      }
    } else {
      format.parse(input)
    }
  }

  fun serializer(): Converter<LocalDateValue> = LocalDateSerializer
}
