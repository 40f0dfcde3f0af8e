package app.models

import app.device.UnitConverter

/** A target temperature the air conditioner reports, in degrees Celsius. */
data class UpdateModel(val celsius: Double) {
    companion object {
        /**
         * [value] (an [UpdateModel], a number or numeric text, in Celsius) in the temperature unit
         * the user chose; 0 where it is no temperature.
         */
        fun displayTemperature(value: Any, settings: UnitConverter): Float {
            val celsius = when (value) {
                is UpdateModel -> value.celsius
                is Number -> value.toDouble()
                else -> value.toString().toDoubleOrNull() ?: return 0f
            }
            return settings.convertTemperature(celsius).toFloat()
        }
    }
}
