/*
 * Computes a safety-restriction flag for one oven cavity.
 */
package summary

import appliance.oven.LockState
import appliance.oven.OvenCavity
import appliance.oven.OvenStatus

class OvenCavitySafety(
    val oven: OvenStatus,
    val cavity: OvenCavity,
) {
    /**
     * False only when the power state is NOT_SAFETY_RELEVANT_ENABLED and the cavity is running
     * cooking.
     */
    val isSafetyRestricted: Boolean
        get() {
            return oven.powerState != LockState.NOT_SAFETY_RELEVANT_ENABLED || !cavity.isRunningCooking
        }
}
