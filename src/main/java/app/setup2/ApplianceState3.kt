package app.setup2

import app.model4.ProvisioningAppliances2
import app.screens2.Appliance

/**
 * The provisioning state in the shape the selected-appliance helpers (app.screens2.ApplianceStateKt)
 * use ([ApplianceState] keeps the shape of the start's path, and ApplianceState2 is the first
 * commit's setup action base): the [appliances]
 * of the setup and the appliance a connection is pending for.
 */
data class ApplianceState3(
    val appliances: ProvisioningAppliances2,
    val pendingConnection: PendingConnection = PendingConnection(),
) {
    /** The appliance a connection is being set up for, by its identifier. */
    data class PendingConnection(val applianceIdentifier: String = "")

    /** This state with [transform] applied to the current appliance; unchanged without one. */
    fun updateCurrent(transform: (Appliance) -> Appliance): ApplianceState3 {
        val current = appliances.collections.current ?: return this
        return copy(appliances = appliances.copy(collections = appliances.collections.copy(current = transform(current))))
    }
}
