package caldatia

import componentvalue.EcpApplianceComponent
import componentvalue.OptionKey

/**
 * The same read as [getComponent] on the untyped component map that the Java appliance models
 * return (`getProperties()`): it holds the components by name.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("componentInRaw")
fun getComponent(components: Map<*, *>, key: OptionKey): EcpApplianceComponent? =
    getComponent(components as Map<String, EcpApplianceComponent>, key)
