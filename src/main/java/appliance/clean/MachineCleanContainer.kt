package appliance.clean

import kotlinx.serialization.Serializable

/** The appliances (by id) that have already shown the machine-clean tutorial, kept across restarts. */
@Serializable
data class MachineCleanContainer(val shownAppliances: Set<String>)
