package app.dalvolia.model

import account.model.TemperatureUnit
import app.device.UnitConverter

/** A temperature in both units. */
data class UnitConverterPair(
    val celsius: Int?,
    val fahrenheit: Int?,
) {
    /** The value in the unit that [units] shows temperatures in. */
    fun valueFor(units: UnitConverter): Int? = when (units.temperatureUnit) {
        TemperatureUnit.Celsius -> celsius
        TemperatureUnit.Fahrenheit -> fahrenheit
        else -> null
    }
}
