package hood

import app.api.TextKey
import app.brightness.BrightnessValue

/**
 * The brightness of a hood's light as the hood control screen reads it; [UNKNOWN] until the hood
 * reports one. Its levels and label keys are those of [BrightnessValue] (placeholder).
 */
enum class Brightness(private val level: BrightnessValue) {
    MINIMUM(BrightnessValue.MINIMUM),
    MEDIUM(BrightnessValue.MEDIUM),
    MAXIMUM(BrightnessValue.MAXIMUM),
    UNKNOWN(BrightnessValue.UNKNOWN);

    /** The key of the text that names this brightness (the "-" key where none is known). */
    fun label(): TextKey = level.label ?: app.api.Keys.keyOf("General_Dash")

    companion object {
        /** The brightness whose range holds the raw [value]; UNKNOWN where none does. */
        fun fromValue(value: Int): Brightness {
            val level = BrightnessValue.fromValue(value)
            return entries.first { it.level == level }
        }
    }
}
