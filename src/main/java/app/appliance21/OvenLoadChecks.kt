package app.appliance21

import app.ovenext.canStartRemotely
import appliance.oven.CavityPosition
import appliance.oven.LockState
import appliance.oven.OvenCavity
import appliance.oven.OvenStatus
import app.oven.entity.Program
import market.Market

/** Whether the oven is built for the US market (as app.ui10's isUnitedStates reads it). */
val OvenStatus.isUnitedStates: Boolean get() = market == Market.US

/**
 * Whether the cavity bar's buttons are enabled for the cavity at [position]: a program may be
 * started from the app there ([canStartRemotely]).
 */
fun OvenStatus.recommendFor(position: CavityPosition): Boolean = canStartRemotely(position)

/** The state of the oven's remote-control feature, as the cavity bar checks it. */
fun OvenStatus.featureState(): LockState = remoteControlState

/** The program the cavity runs: the one matching its program name; null when none matches. */
fun OvenCavity.currentProgram(): Program? = findMatchingProgram()

/** The oven lock check in the form the cavity bar calls it, `EventBus.isLocked(oven)`. */
object OvenLocks {
    /** Whether [oven] is locked ([isLocked]). */
    fun isLocked(oven: OvenStatus): Boolean = oven.isLocked()
}
