package app.model

import app.device.UnitConverter

/**
 * A target temperature as an appliance reports it, in degrees Celsius (the AC expanded sheet's
 * timer section shows it in the user's unit).
 */
data class TemperatureValue(val celsius: Double) {
    companion object {
        /** [value] in the user's temperature unit, rounded to a whole degree; none without a value. */
        @JvmStatic
        fun a(value: TemperatureValue?, converter: UnitConverter): Int? =
            value?.let { converter.toDisplayTemperature(it.celsius) }
    }
}
