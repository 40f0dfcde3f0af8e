package app.dalvolia

import app.capabilities2.CapabilityKey
import app.dalvolia.model.HeatMode
import wellbeing.WellbeingCapabilities

/**
 * The temperatures an appliance offers in [mode], loaded lazily: [kind] 0 in Celsius, 1 in
 * Fahrenheit (its target temperature capability in that unit); null where it lists none.
 */
class TemperatureListLoader(
    private val climate: ClimateStateFactory,
    private val mode: HeatMode,
    private val capabilities: WellbeingCapabilities,
    private val kind: Int,
) : () -> List<Int>? {
    override fun invoke(): List<Int>? = ClimateStateFactory.temperatureOptions(
        mode,
        capabilities,
        if (kind == 1) CapabilityKey.TargetTemperatureF else CapabilityKey.TargetTemperatureC,
    )
}
