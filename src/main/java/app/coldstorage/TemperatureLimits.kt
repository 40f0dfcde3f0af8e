package app.coldstorage

import app.filter.Temperature

/** Fixed temperatures of fridge cavities, in both units. */
object TemperatureLimits {
    /** Temperatures that energy saving sets the chill and freezer cavities to. */
    val chillCavity = Temperature(4.0, 39.0)
    val freezerCavity = Temperature(-18.0, 0.0)

    /** Temperature the fridge keeps while the user is away. */
    val vacationModeTemperature = Temperature(15.0, 59.0)

    /** Highest temperature of a chill cavity set up as a meat and fish drawer. */
    val meatFishChillMax = Temperature(3.0, 37.0)

    /** Highest temperature of the chill cavity of a built-in bottom freezer. */
    val defaultValue = Temperature(4.0, 39.0)

    /** The fridge's default temperature in the user's unit. */
    fun defaultFridgeTemperature(): Int = chillCavity.value()
}
