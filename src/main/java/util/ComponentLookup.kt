package util

import componentvalue.EcpApplianceComponent
import componentvalue.OptionKey

/** Lookups in an appliance's components, keyed by component name. */
object ComponentLookup {
    /** The component stored under [component]'s name, or null when the appliance has none. */
    @JvmStatic
    fun find(components: Map<String, *>, component: OptionKey): EcpApplianceComponent? =
        components[component.key] as EcpApplianceComponent?
}
