package app.brightness

import app.api.Keys
import app.api.TextKey

/**
 * Whether the odor filter of a hood is switched on, as the hood reports it; UNKNOWN until it has
 * said.
 */
enum class FilterToggle {
    OFF,
    ON,
    UNKNOWN;

    /** Text that says the filter is now on or off. */
    fun textKey(): TextKey = when (this) {
        ON -> Keys.keyOf("General_Status_On")
        OFF -> Keys.keyOf("General_Status_Off")
        UNKNOWN -> Keys.keyOf("General_Dash")
    }

    fun toTextKey(): TextKey = textKey()

    /** Label of the option that picks this state. */
    fun labelKey(): TextKey = when (this) {
        ON -> Keys.keyOf("rolevalue_IsOn")
        OFF -> Keys.keyOf("rolevalue_IsOff")
        UNKNOWN -> Keys.keyOf("General_Dash")
    }

    companion object {
        /** Reads the reported value: "ON"/"TRUE" is on, "OFF"/"FALSE" off, anything else UNKNOWN. */
        fun parse(value: String?): FilterToggle = when (value?.trim()?.uppercase()) {
            "ON", "TRUE", "1" -> ON
            "OFF", "FALSE", "0" -> OFF
            else -> UNKNOWN
        }
    }
}
