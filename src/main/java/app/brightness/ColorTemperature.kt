package app.brightness

import app.api.Keys
import app.api.TextKey

/**
 * The colour temperature of a hood's light; [UNKNOWN] until the appliance reports one. Its wire
 * value and its [label] key are its name as spelled here (placeholders: no file gives them).
 */
enum class ColorTemperature {
    UNKNOWN,
    WARM,
    COOL,
    NEUTRAL;

    /** The key of the text that names this temperature. */
    val label: TextKey get() = Keys.keyOf(name)

    companion object {
        /** The temperature whose wire value is [value]; [UNKNOWN] for any other. */
        @JvmStatic
        fun fromValue(value: Any?): ColorTemperature = entries.firstOrNull { it.name == value?.toString() } ?: UNKNOWN
    }
}
