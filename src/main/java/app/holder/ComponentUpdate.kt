package app.holder

import componentvalue.EcpApplianceComponent

/** A component as the rules left it, and whether its value is to be applied ([apply]). */
data class ComponentUpdate(val component: EcpApplianceComponent, val apply: Boolean)
