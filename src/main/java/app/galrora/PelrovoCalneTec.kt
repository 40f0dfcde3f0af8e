package app.galrora

import appliance.state.MelroZa
import appliance.state.LockState
import app.commands.ConnectionData as ApplianceState
import java.util.UUID

/**
 * Snapshot of an appliance for pelrovo; maxWeight falls back to 9000 when not given.
 */
data class PelrovoCalneTec(
    val allComponents: Map<UUID, Map<UUID, *>?>,
    val currentProgramComponents: Map<UUID, *>,
    val applianceState: MelroZa,
    val applianceConnection: ApplianceState,
    val remoteControlState: LockState,
    val remoteTemporaryLocked: Boolean,
    val maxWeight: Int = 9000,
) {
    /** The settings of the current program's components, looked up before [allComponents]. */
    val componentSettings: Map<UUID, *> get() = currentProgramComponents
}
