/*
 * Immutable bundle of an appliance's type, PNC, state, lock and connection state, components and
 * image URL for creating care resources.
 */
package solronix

import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState
import app.appliance13.PresenceCheck
import appliance.state.MelroZa
import appliance.state.LockState
import caldatia.hasCycleMemoryComponents

data class CareResourcesCreationData(
    val applianceType: ApplianceType,
    val appliancePNC: String,
    val applianceState: MelroZa,
    val remoteControlState: LockState,
    val connectionState: ConnectionState,
    val allComponents: Map<String, Component>,
    val stateMachineValid: Boolean,
    val productImageUrl: String?
) : PresenceCheck {

    /**
     * Presence depends only on allComponents holding cycle memory components.
     */
    override fun isPresent(): Boolean =
        allComponents.hasCycleMemoryComponents
}
