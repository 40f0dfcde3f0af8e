/*
 * Overrides the overlay choice for one hob variant, using its own image names only in standard
 * mode. In that mode the right-hand zones pick an xtm or 5zone image from hobState.isXtm(), and
 * the center zone gets an overlay, which the base class never gives. Big bridge, max bridge, pro
 * cook and unknown modes resolve to the same names as the base class. The timer and zone labels
 * are inherited unchanged.
 */
package app.mapping2

import app.hob.ZoneLocation
import app.bridge.BridgeMode
import app.hob.HobSettings

class PeacockHobOverlayResolver(
    val hobState: HobSettings
) : HobOverlayResolver() {

    override fun overlayNameFor(bridgeMode: BridgeMode, zoneLocation: ZoneLocation): String {
        return when (bridgeMode) {
            BridgeMode.STANDARD -> {
                when (zoneLocation) {
                    ZoneLocation.BACK_LEFT -> "hob_peacock_overlay_back_left_50"
                    ZoneLocation.FRONT_LEFT -> "hob_peacock_overlay_front_left_50"
                    ZoneLocation.BACK_RIGHT -> {
                        if (hobState.isXtm()) "hob_peacock_overlay_back_right_xtm_50"
                        else "hob_peacock_overlay_back_right_5zone_50"
                    }
                    ZoneLocation.FRONT_RIGHT -> {
                        if (hobState.isXtm()) "hob_peacock_overlay_front_right_xtm_50"
                        else "hob_peacock_overlay_front_right_5zone_50"
                    }
                    ZoneLocation.CENTER -> "hob_peacock_overlay_center_50"
                }
            }

            // From here on the names match the base class, so a change to the shared images must
            // be made in both classes.
            BridgeMode.BIG_BRIDGE -> {
                when (zoneLocation) {
                    ZoneLocation.BACK_LEFT -> "hob_overlay_back_left_75"
                    ZoneLocation.FRONT_LEFT -> "hob_overlay_front_left_25"
                    ZoneLocation.BACK_RIGHT -> "hob_overlay_back_right_75"
                    ZoneLocation.FRONT_RIGHT -> "hob_overlay_front_right_25"
                    ZoneLocation.CENTER -> ""
                }
            }

            BridgeMode.MAX_BRIDGE,
            BridgeMode.PRO_COOK -> {
                when (zoneLocation) {
                    ZoneLocation.FRONT_LEFT -> "hob_overlay_left_100"
                    ZoneLocation.FRONT_RIGHT -> "hob_overlay_right_100"
                    else -> ""
                }
            }

            BridgeMode.UNKNOWN -> ""
        }
    }
}
