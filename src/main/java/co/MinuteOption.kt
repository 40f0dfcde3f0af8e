/*
 * A minute picker choice tagged with the minute time unit, compared only by value, with a shared
 * formatted label for zero minutes.
 */
package co

import appliance.config.TimeUnit
import app.ui11.ResourceUtils

/**
 * Represents a minute selection option.
 */
data class MinuteOption(
    override val value: Int = 0,
    val nameTranslated: String = "",
    val nameTranslatedAccessibilityLabel: String = "",
) : ApplianceStateChange {
    override val timeUnit: TimeUnit = TimeUnit.MINUTE

    /**
     * Labels are ignored, so options with the same value but different text are equal and collapse
     * together in sets and map keys.
     */
    override fun equals(other: Any?): Boolean = (other as? MinuteOption)?.value == value

    override fun hashCode(): Int = value

    override fun toString(): String {
        return "Minute(value=$value, nameTranslated='$nameTranslated', timeUnit=$timeUnit)"
    }

    companion object {
        /**
         * Formatted once, when the companion object is first used.
         */
        val EMPTY = ResourceUtils.formatMinutes(0)
    }
}
