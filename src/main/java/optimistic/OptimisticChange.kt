package optimistic

import app.appliance13.ApplianceModel

/**
 * A change the user made, applied to the local copy of the appliance before the appliance confirms
 * it (the optimistic UI): the [appliance] as it is expected to be, and the [components] the change
 * touched (component name to new value), which the commands to send are built from.
 */
data class OptimisticChange(
    val appliance: ApplianceModel,
    val components: Map<String, Any?> = emptyMap(),
)
