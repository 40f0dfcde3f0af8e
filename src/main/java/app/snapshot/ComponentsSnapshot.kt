package app.snapshot

import componentvalue.EcpApplianceComponent

/** The components of an appliance as they were when its view was built, by name. */
data class ComponentsSnapshot(val components: Map<String, EcpApplianceComponent>)
