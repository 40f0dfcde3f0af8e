package extensions

import componentvalue.ComponentType
import componentvalue.EcpApplianceComponent

/** The first of these components (an appliance's components by name) whose details give [type]; null when none does. */
fun Map<*, *>.findComponent(type: ComponentType): EcpApplianceComponent? =
    values.filterIsInstance<EcpApplianceComponent>().firstOrNull { it.details?.type == type }
