package wellbeing

import app.device.DateTimeTextFormatter
import kotlinx.datetime.LocalDateTime

/**
 * [DateTimeTextFormatter.format] for a time that may be unknown, as the robot status labels call
 * it ([RvcStatus.getTimeLabel]): no time gives an empty label, like the formatter of
 * `formatting.DateTextFormatter` and the "last cleaned" label do; a time is written in [pattern].
 */
fun DateTimeTextFormatter.format(pattern: String?, locale: String?, dateTime: LocalDateTime?): String =
    if (dateTime == null) "" else format(pattern, locale, dateTime)
