package timeutils

import app.device.DurationStyle
import app.device.FormatUnit
import app.formatting.FormatterFactory
import co.HourOption
import co.MinuteOption
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

private val formatters = FormatterFactory()

/** The picker option of [minutes] minutes, named by its abbreviated duration ("5m") and spoken form. */
fun formatMinutes(minutes: Int): MinuteOption {
    val text = formatters.durationFormatter()
        .format(minutes.minutes, FormatUnit.MINUTES, DurationStyle.Abbreviated)
    return MinuteOption(minutes, text.description, text.accessibilityLabel)
}

/** The picker option of [hours] hours, named by its abbreviated duration ("2h") and spoken form. */
fun hourItem(hours: Int): HourOption {
    val text = formatters.durationFormatter()
        .format(hours.hours, FormatUnit.HOURS, DurationStyle.Abbreviated)
    return HourOption(value = hours, nameTranslated = text.description, nameTranslatedAccessibilityLabel = text.accessibilityLabel, index = hours)
}

/** The wall-clock date and time of [instant] in the device's time zone. */
fun localDateTimeOf(instant: Instant): LocalDateTime = instant.toLocalDateTime(TimeZone.currentSystemDefault())
