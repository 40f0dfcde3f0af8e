package app.ui11

import account.model.TemperatureUnit
import app.capabilities2.CapabilityKey

/** The capability keys of an air conditioner's target temperature. */
object TemperatureKeys {
    /** The target temperature capability in [unit]: Celsius or Fahrenheit. */
    @JvmStatic
    fun keyFor(unit: TemperatureUnit): CapabilityKey =
        if (unit == TemperatureUnit.Fahrenheit) CapabilityKey.TargetTemperatureF else CapabilityKey.TargetTemperatureC
}
