package app.device

import co.touchlab.kermit.Logger
import java.time.chrono.IsoChronology
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.FormatStyle
import java.util.Locale
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toJavaLocalDateTime

/**
 * Writes dates and times as text for [TimeFormatter]: by a pattern, or in a localized style, in the
 * locale named by a language tag (the device's locale when none is given). Failures are logged to
 * [logger] by the callers.
 */
class DateTimeTextFormatter {

    val logger: Logger = Logger.withTag("TimeFormatter")

    /** [dateTime] written in [pattern] (the [defaultPattern] when null). */
    fun format(pattern: String?, locale: String?, dateTime: LocalDateTime): String =
        DateTimeFormatter.ofPattern(pattern ?: defaultPattern(), localeOf(locale))
            .format(dateTime.toJavaLocalDateTime())

    /** The date of [dateTime] in the localized [style]. */
    fun format(style: FormatStyle, locale: String?, dateTime: java.time.LocalDateTime?): String =
        DateTimeFormatter.ofLocalizedDate(style).withLocale(localeOf(locale))
            .format(requireNotNull(dateTime) { "no date" })

    companion object {
        private fun localeOf(tag: String?): Locale =
            if (tag.isNullOrBlank()) Locale.getDefault() else Locale.forLanguageTag(tag.replace('_', '-'))

        /** The device locale's short time-of-day pattern, e.g. "h:mm a" or "HH:mm". */
        @JvmStatic
        fun defaultPattern(): String =
            DateTimeFormatterBuilder.getLocalizedDateTimePattern(
                null, FormatStyle.SHORT, IsoChronology.INSTANCE, Locale.getDefault()
            )
    }
}
