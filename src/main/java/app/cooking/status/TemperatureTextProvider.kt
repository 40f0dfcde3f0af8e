/*
 * Builds the target-temperature text for one cavity of an oven, formatted through the
 * "Temp_DegreesOnly" label with the target's display value. In US and LATAM markets a zero target
 * on an idle cavity is shown as "-".
 */
package app.cooking.status

import app.api.Keys
import app.connectivity2.LabelResolver
import appliance.oven.CavityPosition
import appliance.oven.OvenStatus
import kotlin.math.sign
import market.Market

class TemperatureTextProvider(
    private val stringResolver: LabelResolver,
    private val oven: OvenStatus,
    private val cavityPosition: CavityPosition,

    ) {

    fun getTemperatureText(): String {
        val oven = oven
        val cavity = oven.cavityFor(cavityPosition)
        val targetTemperature = cavity.targetTemperature
        // Outside US and LATAM the temperature is always shown; inside them it is shown only if
        // both the Fahrenheit and Celsius targets are nonzero or the cavity is cooking, e.g. an
        // idle US cavity with a 0 °F target gives "-".
        return if ((oven.market !in listOf(Market.US, Market.LATAM)
                    || (targetTemperature.f.sign != 0.0 && targetTemperature.c.sign != 0.0)
                    || cavity.isRunningCooking)
        )
            stringResolver.getFormattedString(
                Keys.keyOf("Temp_DegreesOnly"),
                targetTemperature.displayValue.toString()
            )

        else
            "-"
    }
}
