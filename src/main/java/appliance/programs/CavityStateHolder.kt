package appliance.programs

import appliance.oven.OvenCavity
import appliance.oven.OvenStatus

/**
 * The state of one oven cavity as the cavity's Koin graph holds it: the oven's status and the
 * cavity. It is resolved with the parameters (oven, cavity), as OvenCavityScope and OvenComponent2
 * pass them; no caller reads a member yet.
 */
class CavityStateHolder(
    val oven: OvenStatus,
    val cavity: OvenCavity,
)
