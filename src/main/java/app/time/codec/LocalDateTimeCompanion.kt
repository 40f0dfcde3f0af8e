/*
 * Parses ISO-8601 text into DateTimeValue through java.time's LocalDateTime, rethrowing parse
 * failures as InvalidDateException, and exposes the matching serializer.
 */
package app.time.codec

import java.time.LocalDateTime
import java.time.format.DateTimeParseException
import core.codec.Converter
import errors.InvalidDateException
import serializers.LocalDateTimeSerializer

object LocalDateTimeCompanion {
  fun parse(input: CharSequence): DateTimeValue {
    try {
      return DateTimeValue(LocalDateTime.parse(input))
    } catch (e: DateTimeParseException) {
      throw InvalidDateException(e)
    }
  }

  fun serializer(): Converter<DateTimeValue> = LocalDateTimeSerializer
}
