package app.formatting

import app.device.DurationStyle
import app.device.TimeFormatter
import app.screens2.SettingsScreens3
import app.time.TimeScale
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Texts of a robot cleaner's session times: its length ([formatDuration]) and its start time
 * ([formatTime]), in the app's time format ([TimeFormatter]).
 */
class DurationFormatter {
    internal val timeFormatter: TimeFormatter
        get() = SettingsScreens3.getKoin().get()

    companion object {
        /** The time [text] names (an instant such as "2024-05-01T08:30:00Z", or a local date-time), or null. */
        fun toDateTime(text: String?): LocalDateTime? {
            if (text.isNullOrBlank()) return null
            return runCatching { Instant.parse(text).toLocalDateTime(TimeZone.currentSystemDefault()) }.getOrNull()
                ?: runCatching { LocalDateTime.parse(text) }.getOrNull()
        }
    }
}

/** Seconds in one unit of [scale]: a tick is the second the robot counts in. */
private fun TimeScale.seconds(): Long = when (this) {
    TimeScale.TICK -> 1L
    TimeScale.MINUTE -> 60L
}

/**
 * The text of [duration], given in [unit]s, shown to whole [resolution]s (parts below one are
 * dropped), in [style].
 */
fun DurationFormatter.formatDuration(duration: Long, unit: TimeScale, resolution: TimeScale, style: DurationStyle): String {
    val seconds = duration * unit.seconds()
    val step = resolution.seconds()
    return timeFormatter.formatDuration(seconds / step * step, style)
}

/** The time of day of [dateTime] in the app's time format. */
fun DurationFormatter.formatTime(dateTime: LocalDateTime): String =
    timeFormatter.formatTime("%02d:%02d:%02d".format(dateTime.hour, dateTime.minute, dateTime.second))
