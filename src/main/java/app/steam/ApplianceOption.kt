package app.steam

import componentvalue.EcpApplianceComponent
import componentvalue.OptionsSelector

/** An appliance option built from one of its components, by the kind of value it takes. */
sealed class ApplianceOption(val component: EcpApplianceComponent)

/** One choice of a select option: its wire [value] and whether the appliance offers it now. */
data class SelectEntry(val value: String, val isDisabled: Boolean)

/** An option chosen from a list (an OptionsSelector component). */
class ApplianceSelectOption(component: EcpApplianceComponent) : ApplianceOption(component) {
    /** The choices the component offers, in its order. */
    fun entries(): List<SelectEntry> =
        (component.value as? OptionsSelector)?.options.orEmpty().map { SelectEntry(it.key, it.isDisabled) }
}

/** An option set on an integer range ([index] of the range, [enabled] when it may be changed). */
class ApplianceRangeOption(val index: Int, val enabled: Boolean, component: EcpApplianceComponent) : ApplianceOption(component)

/** An option set in steps on a decimal range. */
class ApplianceStepOption(component: EcpApplianceComponent) : ApplianceOption(component)
