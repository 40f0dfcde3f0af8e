package app.usage

import app.device.DateTimeTextFormatter
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.datetime.LocalDateTime

/**
 * The number as plain digits with a dot for decimals and at most two of them: a whole value has
 * none (7.0 gives "7", 12.345 gives "12.35").
 */
fun Number.formatNumber(): String =
    DecimalFormat("0.##", DecimalFormatSymbols(Locale.ROOT)).format(toDouble())

/** [date] written in [pattern] in the device's locale; an empty text when there is no date. */
fun DateTimeTextFormatter.format(pattern: String, date: LocalDateTime?): String =
    if (date == null) "" else format(pattern, null, date)
