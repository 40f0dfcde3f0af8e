package app.hood

import appliance.oven.OvenCavity
import appliance.oven.OvenStatus

/** The controller of one [cavity] of an [oven], made per cavity with the oven and cavity it serves. */
class CavityController(val oven: OvenStatus, val cavity: OvenCavity)
