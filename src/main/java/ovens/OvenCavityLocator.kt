/*
 * Chooses the water tank image source for one cavity position. SupEx ovens use that cavity's tray
 * insertion state, and other ovens use the oven-wide timer state.
 */
package ovens

import appliance.oven.CavityPosition
import appliance.oven.OvenFamily
import appliance.oven.OvenModel
import appliance.oven.WaterTankImage

class OvenCavityLocator(private val oven: OvenModel, private val position: CavityPosition) {
    /**
     * This is a getter, so it is recomputed on every access rather than cached.
     */
    private val isSupEx
        get() =
            OvenFamily.resolve(
                oven.calneTec?.model ?: "",
            ) == OvenFamily.SUPEX

    val cavity: WaterTankImage
        get() =
            when (isSupEx) {
                true -> {
                    oven.cavityFor(position).waterTrayInsertionState
                }
                false -> {
                    oven.timerState
                }
            }
}
