package app.brightness

/**
 * A brightness level of a hood's light. The hood reports a level as a number; a number is read as
 * the position of the level in this list (placeholder codes: no file gives the hood's codes).
 */
enum class BrightnessLevel {
    UNKNOWN,
    MINIMUM,
    MEDIUM,
    MAXIMUM;

    companion object {
        /** The level at position [value]; UNKNOWN for a number that names none. */
        @JvmStatic
        fun fromValue(value: Int): BrightnessLevel = entries.getOrNull(value) ?: UNKNOWN

        /** The same as [fromValue]. */
        @JvmStatic
        fun parse(value: Int): BrightnessLevel = fromValue(value)
    }
}
