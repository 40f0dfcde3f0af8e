package caldatia

import componentvalue.EcpApplianceComponent
import componentvalue.OptionKey

/**
 * The name of the program an appliance reports among its [properties] (the value of its program
 * component), or null when it reports none.
 */
fun getProgramName(properties: Map<*, *>): String? =
    (properties[OptionKey.Program.key] as? EcpApplianceComponent)?.getCurrentValue()?.toString()
