package app.brightness

/**
 * The filter reminder thresholds a hood reports in its capabilities; null when the hood has no
 * such capability.
 */
data class HoodLevels(
    val charcoalFilterReminderThreshold: Int?,
    val greaseFilterReminderThreshold: Int?,
    val tvocFilterReminderThreshold: Int?,
)
