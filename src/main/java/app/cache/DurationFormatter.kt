/*
 * Turns a minute count into a display string through a TimeFormatter, and returns null when the
 * count is missing or marks an empty value. Durations are always shown in whole hours, rounded up,
 * and anything under an hour shows as less than sixty minutes.
 */
package app.cache

import app.device.TimeFormatStyle
import app.device.TimeFormatter
import app.screens2.SettingsScreens3

object DurationFormatter {
    fun formatDuration(
        isQuickModeOn: Boolean = true,
        minutes: Int?,
        isAccessibility: Boolean = false
    ): String? {
        val timeFormatter: TimeFormatter = SettingsScreens3.getKoin().get()
        // In quick mode -1 means no duration is set, otherwise 0 does; either value gives null.
        val emptyValue = if (isQuickModeOn) -1 else 0
        if (minutes == null || minutes == emptyValue) return null

        val reducedMinutes = minutes / 60

        // For example, 125 minutes leaves 5 over, so reducedMinutes 2 becomes 3 and 180 minutes
        // are formatted; 120 leaves 0 and is formatted as is.
        val isAccuracyLost = minutes % 60 > 0
        val formatStyle: TimeFormatStyle? =
            if (isAccessibility) TimeFormatStyle.AccessibilityLabel else null

        return when {
            // Under one hour shows as "<" plus 60 minutes, so 45 gives "< 60".
            minutes < 60 -> "< ${timeFormatter.formatDuration((60).toLong(), formatStyle)}"
            !isAccuracyLost -> timeFormatter.formatDuration(minutes.toLong(), formatStyle)
            // rounds up to the next full hour
            isAccuracyLost -> timeFormatter.formatDuration(((reducedMinutes + 1).toLong() * 60), formatStyle)
            else -> null
        }
    }
}
