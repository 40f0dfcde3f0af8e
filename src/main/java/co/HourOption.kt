/*
 * An hour picker choice that can carry an AM/PM marker and converts itself to a 24-hour value.
 * Equality and hashing use index, value, translated name and time format, leaving out the
 * accessibility label and period.
 */
package co

import appliance.config.TimeUnit
import app.schedule.DaySelector

/**
 * Represents an hour selection option.
 */
data class HourOption(
    override val value: Int = 0,
    val nameTranslated: String = "",
    val nameTranslatedAccessibilityLabel: String = "",
    val timeFormat: String? = null,
    val index: Int = 0,
    val period: DaySelector? = null
) : ApplianceStateChange {
    override val timeUnit: TimeUnit = TimeUnit.HOUR
    /**
     * Matches the marker without regard to case: "AM" with 12 gives 0 and "PM" with 3 gives 15.
     * "PM" with 12 and any AM hour go to the clamp, so "AM" 5 stays 5, and 25 with no marker
     * becomes 23.
     */
    fun get24HourValue(): Int {
        return when {
            timeFormat?.equals(
                "AM",
                ignoreCase = true
            ) == true && value == 12 -> 0

            timeFormat?.equals("PM", ignoreCase = true) == true && value != 12 -> value + 12
            else -> value.coerceIn(0..23)
        }
    }

    /**
     * Accessibility label and period are left out, and hashCode uses the same four fields, so
     * equal objects hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HourOption) return false

        if (index != other.index) return false
        if (value != other.value) return false
        if (nameTranslated != other.nameTranslated) return false
        if (timeFormat != other.timeFormat) return false

        return true
    }

    override fun hashCode(): Int {
        var result = index
        result = 31 * result + value
        result = 31 * result + nameTranslated.hashCode()
        result = 31 * result + (timeFormat?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Hour(index=$index, value=$value, nameTranslated='$nameTranslated', timeFormat=$timeFormat, timeUnit=$timeUnit)"
    }
}
