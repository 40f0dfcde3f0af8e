/*
 * Builds display strings for a cavity size in the user's chosen volume unit, fetching the label
 * resolver and unit converter from Koin on every call. getLabel produces a pluralised reader
 * label, using roundUpVolume only for the plural count and passing the exact volume text as the
 * format argument, while getUnit produces a short unit string. In millilitre and centilitre modes
 * the Big size switches to a litres key. A null size yields an unavailable text in getLabel and a
 * dash in getUnit.
 */
package app.coldstorage

import account.model.VolumeUnit
import app.api.Keys
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.device.UnitConverter
import kotlin.math.ceil
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object ContainerLabels : KoinComponent {

    fun getLabel(size: CavitySize?): String {
        val labelResolver: LabelResolver = get()
        val unitConverter: UnitConverter = get()
        return if (size == null) {
            ResourceStrings.string(Keys.text("alttext_Unavailable"))
        } else {
            when (unitConverter.volumeUnit) {
                // The plural form is chosen from the rounded-up count while the shown number keeps
                // its precision, so "1,5" selects the plural for 2 yet still shows the original
                // text.
                VolumeUnit.MilliLiter -> labelResolver.getPluralString(
                    if (size == CavitySize.Big) Keys.plural("readerlabel_liters") else Keys.plural("readerlabel_mL"),
                    roundUpVolume(size.milliliters),
                    size.milliliters
                )

                // Here the displayed value has its comma replaced by a dot, so "2,5" is shown as
                // "2.5" with plural count 3; getUnit passes centiliters unchanged.
                VolumeUnit.CentiLiter -> labelResolver.getPluralString(
                    if (size == CavitySize.Big) Keys.plural("readerlabel_liters") else Keys.plural("readerlabel_cl"),
                    roundUpVolume(size.centiliters),
                    size.centiliters.replace(",", ".")
                )

                VolumeUnit.FluidOunce -> labelResolver.getFormattedString(Keys.text("Unit_Ounces"), size.fluidOunces)
            }
        }
    }


    fun getUnit(size: CavitySize?): String {
        val labelResolver: LabelResolver = get()
        val unitConverter: UnitConverter = get()
        if (size == null) {
            return ResourceStrings.string(Keys.text("General_Dash"))
        }
        return when (unitConverter.volumeUnit) {
            VolumeUnit.MilliLiter -> labelResolver.getFormattedString(
                if (size == CavitySize.Big) Keys.text("Unit_Liters_short") else Keys.text("Unit_Milliliters"),
                size.milliliters
            )

            VolumeUnit.CentiLiter -> labelResolver.getFormattedString(
                if (size == CavitySize.Big) Keys.text("Unit_Liters_short") else Keys.text("Unit_Centiliters"),
                size.centiliters
            )

            VolumeUnit.FluidOunce -> labelResolver.getFormattedString(Keys.text("Unit_Ounces"), size.fluidOunces)
        }
    }

    /**
     * Parses a volume that may use a decimal comma and rounds it up; unparsable input counts as 0.
     */
    fun roundUpVolume(value: String): Int {
        var number = 0.0
        // If parsing fails, number stays 0.0, so "" or "abc" returns 0 rather than throwing.
        try {
            number = value.replace(",", ".").toDouble()
        } catch (e: NumberFormatException) {
        }
        // Rounds toward positive infinity before truncating: "1.2" gives 2, "3" gives 3, "-1.5"
        // gives -1.
        return ceil(number).toInt()
    }
}
