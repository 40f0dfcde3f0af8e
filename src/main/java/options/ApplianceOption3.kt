package options

import capability.ApplianceCode

/** The feature an appliance option sets, by its [id]. */
data class OptionFeature(val id: String)

/**
 * An appliance option as the option lists show it: the [feature] it sets and whether it is
 * [isEnabled]. Its value is picked from a list ([ApplianceSelectOption2]), from a range of numbers
 * ([ApplianceRangeOption]) or switched on and off ([ApplianceToggleOption]).
 */
sealed class ApplianceOption3 {
    abstract val feature: OptionFeature
    abstract val isEnabled: Boolean
}

/** An option whose value is one of [values]; [selected] is the value it holds, null for none. */
class ApplianceSelectOption2(
    override val feature: OptionFeature,
    override val isEnabled: Boolean,
    val values: List<String>,
    val selected: String?,
) : ApplianceOption3()

/** An option whose value is one of the numbers in [range]; [selected] is the number it holds, null for none. */
class ApplianceRangeOption(
    override val feature: OptionFeature,
    override val isEnabled: Boolean,
    val range: List<Int>,
    val selected: Int?,
) : ApplianceOption3()

/** An option switched on or off: [key] is its value's code, [value] whether it is on. */
class ApplianceToggleOption(
    override val feature: OptionFeature,
    override val isEnabled: Boolean,
    val key: ApplianceCode,
    val value: Boolean,
) : ApplianceOption3()
