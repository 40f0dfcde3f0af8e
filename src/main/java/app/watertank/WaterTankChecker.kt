package app.watertank

import appliance.oven.Oven
import appliance.oven.OvenCavity
import appliance.oven.WaterLevel

/** Tells whether a steam oven's water tank must be filled before it can cook. */
class WaterTankChecker {
    companion object {
        /** Whether the [cavity]'s water tank reports empty. */
        fun needsWater(oven: Oven, cavity: OvenCavity): Boolean =
            cavity.waterTankLevel == WaterLevel.EMPTY
    }
}
