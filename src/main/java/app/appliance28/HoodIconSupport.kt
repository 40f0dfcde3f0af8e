package app.appliance28

import app.api.TextKey
import app.brightness.FanLevel
import app.cache.DurationFormatter
import app.device.TimeFormatStyle
import app.device.TimeFormatter
import app.screens2.SettingsScreens3

// The calls of the hood's favorite mapper in the form it makes them.

/** The key of the text that names this fan level ([FanLevel.text]). */
val FanLevel.label: TextKey get() = text()

/** [text] as it is shown: empty where there is none. */
fun toDisplayText(text: String?): String = text.orEmpty()

/**
 * A timer's length of [minutes] as it is shown, to the minute (unlike
 * [DurationFormatter.formatDuration], which rounds up to whole hours); in the spoken form when
 * [isAccessibility]. Null while the timer is unset: -1 in quick mode ([isQuickModeOn]), else 0.
 */
fun DurationFormatter.formatTimer(isQuickModeOn: Boolean, minutes: Int?, isAccessibility: Boolean): String? {
    val emptyValue = if (isQuickModeOn) -1 else 0
    if (minutes == null || minutes == emptyValue) return null
    val timeFormatter: TimeFormatter = SettingsScreens3.getKoin().get()
    return timeFormatter.formatDuration(minutes.toLong(), if (isAccessibility) TimeFormatStyle.AccessibilityLabel else null)
}
