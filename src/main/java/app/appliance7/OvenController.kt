package app.appliance7

import appliance.oven.OvenCavity
import appliance.oven.OvenStatus

/**
 * Controls one cavity of an oven: built per oven and cavity (Koin factory, given both as
 * parameters), it holds the oven status and the cavity it works on.
 */
class OvenController(
    val oven: OvenStatus,
    val cavity: OvenCavity,
)
