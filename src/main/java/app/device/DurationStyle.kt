package app.device

/**
 * How a duration is written: [Short] ("5 min"), [Abbreviated] ("5m") or as the spoken
 * [AccessibilityLabel] ("5 minutes").
 */
enum class DurationStyle {
    Short,
    Abbreviated,
    AccessibilityLabel,
}
