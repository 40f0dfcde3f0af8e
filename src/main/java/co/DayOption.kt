/*
 * A day picker choice with translated labels, tagged with the day time unit and compared by its
 * numeric value alone.
 */
package co

import appliance.config.TimeUnit

/**
 * Represents a day selection option.
 */
class DayOption(
    override val value: Int,
    val nameTranslated: String,
    val nameTranslatedAccessibilityLabel: String,
) : ApplianceStateChange {
    override val timeUnit: TimeUnit = TimeUnit.DAY

    /**
     * The labels are ignored here, so two options with the same value but different text are equal
     * and share one hash.
     */
    override fun equals(other: Any?): Boolean = (other as? DayOption)?.value == value
    override fun hashCode(): Int = value
}
