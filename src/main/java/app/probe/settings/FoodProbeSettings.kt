package app.probe.settings

import appliance.oven.OvenCavity
import appliance.oven.OvenStatus

/**
 * The food probe setting of one cavity ([cavity]) of [oven]: on once the cavity has a program set (its
 * name; the cavity's `isProgramSet` is its microwave flag, a program kind other than NONE).
 */
class FoodProbeSettings(
    @Suppress("unused") private val oven: OvenStatus,
    private val cavity: OvenCavity,
) {
    fun isEnabled(): Boolean = !cavity.programName.isNullOrBlank()
}
