package app.device

import app.time.TimeComponent

/** A formatted time: the visible [text] and its spoken form. */
data class FormattedTime(val text: String, val accessibilityLabel: String)

/** Formats [value] (in [component] units) in [mode], with its spoken form beside it. */
fun TimeFormatter.format(value: Long, component: TimeComponent, mode: DurationStyle): FormattedTime {
    val seconds = when (component) {
        TimeComponent.SECOND -> value
    }
    return FormattedTime(
        text = formatDuration(seconds, mode),
        accessibilityLabel = formatDuration(seconds, DurationStyle.AccessibilityLabel),
    )
}
