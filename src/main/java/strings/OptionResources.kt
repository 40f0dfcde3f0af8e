package strings

import capability.ApplianceCode
import keys.OptionCategory

/** The texts of one value of an appliance option: its [title], [subtitle] and [description]. */
data class OptionTexts(
    val title: String,
    val subtitle: String,
    val description: String,
)

/** The texts of the values of appliance options, by the value's code and the option's category. */
interface OptionResources {
    /** The texts of the value [code] of an option of [category]. */
    fun getOptionTexts(code: ApplianceCode, category: OptionCategory): OptionTexts
}
