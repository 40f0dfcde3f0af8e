package app.temperature

import account.model.TemperatureUnit
import app.capabilities2.CapabilityKey

/** The capability key of the target temperature in this unit. */
fun TemperatureUnit.toTargetTemperature(): CapabilityKey = when (this) {
    TemperatureUnit.Celsius -> CapabilityKey.TargetTemperatureC
    TemperatureUnit.Fahrenheit -> CapabilityKey.TargetTemperatureF
}
