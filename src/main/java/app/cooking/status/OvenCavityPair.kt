/*
 * Pairs an oven status with an oven cavity as one value.
 */
package app.cooking.status

import appliance.oven.OvenCavity
import appliance.oven.OvenStatus

class OvenCavityPair(
    val oven: OvenStatus,
    val cavity: OvenCavity
)
