package app.elneto

/**
 * Returns the brightness level option mapped to the specified [name].
 */
fun findBrightnessLevelByName(name: String) = BrightnessLevel.values().find { it.name == name }
