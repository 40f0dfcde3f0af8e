package app.capabilities

import appliance.oven.CavityPosition
import appliance.oven.LockState
import appliance.oven.Oven
import appliance.oven.OvenCavity

/** Whether actions can be sent to an oven cavity. */
class CavityCapabilityChecker {
    /**
     * True when the cavity belongs to [oven] and, when [needsRemoteControl], the oven's remote
     * control is enabled.
     */
    fun isAvailable(oven: Oven, cavity: OvenCavity, needsRemoteControl: Boolean): Boolean {
        val hasCavity = oven.getCavities().any { it.position == cavity.position }
        val remoteEnabled = oven.remoteControlState == LockState.ENABLED ||
            oven.remoteControlState == LockState.NOT_SAFETY_RELEVANT_ENABLED
        return hasCavity && (!needsRemoteControl || remoteEnabled)
    }
}

/** The cooking mode of the cavity at [position] of [oven]: the kind of its program. */
class CavityModeProvider(private val oven: Oven, private val position: CavityPosition) {
    fun provide(): String = oven.cavity(position).program.kind.name
}
