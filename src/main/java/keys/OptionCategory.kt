package keys

import capability.ApplianceCode

/**
 * The category of an appliance option, told by the code of the option's feature: the texts of an
 * option's values are looked up under it.
 */
data class OptionCategory(val code: ApplianceCode) {
    companion object {
        /** The category of the feature whose code is [code]. */
        fun from(code: ApplianceCode): OptionCategory = OptionCategory(code)
    }
}
