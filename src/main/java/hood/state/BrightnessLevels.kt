package hood.state

import app.brightness.BrightnessLevel

/**
 * Reads a hood light level (in percent) as a brightness level, by the ranges the levels declare
 * (app.brightness.BrightnessLevel: MINIMUM 1..40, MEDIUM 41..70, MAXIMUM 71..100, else UNKNOWN).
 */
internal object BrightnessLevels {
    fun parse(level: Int): BrightnessLevel = when (level) {
        in 1..40 -> BrightnessLevel.MINIMUM
        in 41..70 -> BrightnessLevel.MEDIUM
        in 71..100 -> BrightnessLevel.MAXIMUM
        else -> BrightnessLevel.UNKNOWN
    }
}
