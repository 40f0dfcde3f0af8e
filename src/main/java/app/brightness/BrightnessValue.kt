package app.brightness

import app.api.Keys
import app.api.TextKey

/**
 * The brightness half of a hood's "intensity,brightness" light value. No file gives its levels;
 * they are the same as [BrightnessLevel]'s (placeholder): each holds an inclusive range
 * of raw values and the label key a setting summary shows.
 */
enum class BrightnessValue(val range: IntRange, val label: TextKey?) {
    MINIMUM(1..40, Keys.keyOf("Brightness_Low")),
    MEDIUM(41..70, Keys.keyOf("Brightness_Medium")),
    MAXIMUM(71..100, Keys.keyOf("Brightness_High")),
    UNKNOWN(-1..-1, null);

    companion object {
        /** The level whose range holds [value]; UNKNOWN where none does. */
        @JvmStatic
        fun fromValue(value: Int): BrightnessValue =
            entries.firstOrNull { it != UNKNOWN && value in it.range } ?: UNKNOWN
    }
}
