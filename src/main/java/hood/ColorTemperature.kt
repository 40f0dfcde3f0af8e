package hood

import app.api.Keys
import app.api.TextKey

/**
 * The colour temperature of a hood's light as the hood control screen reads it; [UNKNOWN] until the
 * hood reports one. The entries are those of [app.brightness.ColorTemperature]; each one's label
 * key is its name (placeholder).
 */
enum class ColorTemperature {
    UNKNOWN,
    WARM,
    COOL,
    NEUTRAL;

    /** The key of the text that names this temperature. */
    fun label(): TextKey = Keys.keyOf(name)

    companion object {
        /** The temperature whose wire value (its name) is [value]; UNKNOWN for any other. */
        fun fromValue(value: String?): ColorTemperature = entries.firstOrNull { it.name == value?.trim() } ?: UNKNOWN
    }
}
