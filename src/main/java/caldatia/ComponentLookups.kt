package caldatia

import app.caldatia.getComponent as componentOf
import componentvalue.EcpApplianceComponent
import componentvalue.OptionKey

// The component an appliance reports under an option key, as the care mappers read it (see
// app.caldatia's reads of components).

/** The component reported under [key], or null when the appliance reports none. */
fun Map<String, EcpApplianceComponent>.getComponent(key: OptionKey): EcpApplianceComponent? = componentOf(key)

/** The same read as [getComponent] in [components], called as a plain function. */
@JvmName("componentIn")
fun getComponent(components: Map<String, EcpApplianceComponent>, key: OptionKey): EcpApplianceComponent? =
    components.componentOf(key)
