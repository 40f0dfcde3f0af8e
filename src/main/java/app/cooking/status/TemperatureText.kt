/*
 * Formats temperatures as a degrees-only label. The instance reads the cavity's display food-probe
 * temperature, while the companion formats any temperature without an instance.
 */
package app.cooking.status

import app.api.Keys
import appliance.oven.CavityPosition
import appliance.oven.OvenStatus
import app.connectivity2.LabelResolver
import app.filter.Temperature

class TemperatureText(
    private val resources: LabelResolver,
    private val oven: OvenStatus,
    private val cavityPosition: CavityPosition
) {
    /** The food probe's temperature in the cavity, in degrees. */
    fun getFoodProbeStatusText(): String =
        formatDegrees(resources, oven.cavity(cavityPosition).displayFoodProbeTemperature)

    companion object {

        // The temperature's value, turned into a string, is the only format argument.
        fun formatDegrees(resources: LabelResolver, temperature: Temperature) =
            resources.getFormattedString(Keys.of("Temp_DegreesOnly"), temperature.value().toString())
    }
}
