package app.elneto

/**
 * A display brightness level of the appliance, under the name its option value spells; [floatValue]
 * is the level's step on the brightness slider.
 */
enum class BrightnessLevel(val floatValue: Float) {
    MINIMUM(0f),
    MEDIUM(1f),
    MAXIMUM(2f);
}
