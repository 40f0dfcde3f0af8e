package app.filter

import account.model.TemperatureUnit
import app.device.UnitConverter
import org.koin.java.KoinJavaComponent.getKoin
import kotlin.math.roundToInt

/**
 * A temperature the appliance gives in both units, [celsius] and [fahrenheit]; [value] reads it in
 * the unit the user has chosen.
 */
data class Temperature(val celsius: Double, val fahrenheit: Double) {

    fun valueFor(unit: TemperatureUnit): Double =
        if (unit == TemperatureUnit.Fahrenheit) fahrenheit else celsius

    /** The temperature in the user's unit, rounded to a whole degree. */
    fun value(): Int = valueFor(getKoin().get<UnitConverter>().temperatureUnit).roundToInt()

    /** [value] under the name the temperature labels and lookups read it by. */
    val id: Int get() = value()

    fun toIntValue(): Int = value()

    /** The temperature in the user's unit, not rounded (what [value] rounds). */
    val value: Double get() = valueFor(getKoin().get<UnitConverter>().temperatureUnit)

    /** Degrees Fahrenheit (the same as [fahrenheit]). */
    val f: Double get() = fahrenheit

    /** Degrees Celsius (the same as [celsius]). */
    val c: Double get() = celsius

    /** The whole degrees in the user's unit (the same as [value]). */
    val displayValue: Int get() = value()
}
