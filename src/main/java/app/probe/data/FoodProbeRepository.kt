package app.probe.data

import appliance.oven.CavityPosition
import appliance.oven.OvenStatus

/** The food probe of an oven's cavities. */
class FoodProbeRepository {
    /** Whether the food probe can be used in the cavity at [position]: not while it cleans itself. */
    suspend fun isProbeAvailable(oven: OvenStatus, position: CavityPosition): Boolean =
        !oven.cavity(position).isRunningCleaning
}
