package app.coldstorage

import account.model.VolumeUnit
import app.api.Keys
import app.connectivity2.LabelResolver
import app.device.UnitConverter
import org.koin.java.KoinJavaComponent.getKoin

/**
 * Size of the drink the fridge chills: a can, a bottle or a large bottle, with its volume in each
 * unit. The large bottle is counted in liters.
 */
enum class CavitySize(private val cl: String, private val ml: String, private val oz: String) {
    Small("33", "330", "12"),
    Medium("50", "500", "17"),
    Big("1.5", "1.5", "51");

    fun centiliters(): String = cl
    fun milliliters(): String = ml
    fun ounces(): String = oz

    /** The volume texts as properties (ContainerLabels reads them so): the same as the functions above. */
    val centiliters: String get() = cl
    val milliliters: String get() = ml
    val fluidOunces: String get() = oz

    companion object {
        /** The size in the user's volume unit, as it is shown: "33 cl", "1.5 l", "12 oz". */
        @JvmStatic
        fun getUnit(size: CavitySize?): String {
            size ?: return ""
            val labels = getKoin().get<LabelResolver>()
            return when (getKoin().get<UnitConverter>().volumeUnit) {
                VolumeUnit.FluidOunce -> labels.getFormattedString(Keys.keyOf("Unit_Ounces"), size.oz)
                VolumeUnit.MilliLiter -> if (size == Big) labels.getFormattedString(Keys.keyOf("Unit_Liters_short"), size.ml)
                    else labels.getFormattedString(Keys.keyOf("Unit_Milliliters"), size.ml)
                else -> if (size == Big) labels.getFormattedString(Keys.keyOf("Unit_Liters_short"), size.cl)
                    else labels.getFormattedString(Keys.keyOf("Unit_Centiliters"), size.cl)
            }
        }

        /** The size spelled for a screen reader: metric sizes also say their ounces. */
        @JvmStatic
        fun getLabel(size: CavitySize?): String {
            size ?: return ""
            val labels = getKoin().get<LabelResolver>()
            val ounces = labels.getFormattedString(Keys.keyOf("Unit_Ounces"), size.oz)
            return if (getKoin().get<UnitConverter>().volumeUnit == VolumeUnit.FluidOunce) ounces
                else "${getUnit(size)} $ounces"
        }
    }
}
