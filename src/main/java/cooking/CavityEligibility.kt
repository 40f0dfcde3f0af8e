package cooking

import appliance.oven.CavityPosition
import appliance.oven.OvenStatus

/**
 * Whether the settings of the cavity at [position] may be changed from the app now: the oven is
 * connected and the cavity runs no program.
 */
suspend fun OvenStatus.checkCavityEligibility(position: CavityPosition): Boolean =
    !isDisconnected && !cavityFor(position).isRunningWithProgram
