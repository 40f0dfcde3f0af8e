/*
 * Formats a temperature level as a degrees-only label, converted to the display unit by the Koin
 * unit converter, or returns a dash when the level is null.
 */
package app.coldstorage

import app.api.Keys
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.device.UnitConverter
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object TemperatureLabels : KoinComponent {
    fun getTemperatureText(bias: TempLevel?): String {
        val labelResolver: LabelResolver = get()
        val unitConverter: UnitConverter = get()
        return bias?.let { labelResolver.getFormattedString(Keys.text("Temp_DegreesOnly"), unitConverter.toDisplayTemperature(bias.temperature).toString()) }
            ?: ResourceStrings.string(Keys.text("General_Dash"))
    }
}
