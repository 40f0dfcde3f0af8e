/*
 * Resolves hob overlay image names from nested when-expressions over bridge mode and zone
 * location, where an empty string means no overlay. It also builds timer and power labels from a
 * HobZone's fields, falling back to empty text. The logTag and hobSettings properties are injected
 * lazily through Koin on first access. overlayNameFor is open, so a subclass can supply its own
 * image set while the label methods stay shared.
 */
package app.mapping2

import app.connectivity2.LogTag
import app.hob.HobZone
import app.hob.ZoneLocation
import app.bridge.BridgeMode
import app.hob.HobSettings
import appliance.config.CookerHoodFilter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Maps hob bridge modes and zones to overlay image names, and [HobZone] state to display labels.
 */
open class HobOverlayResolver : KoinComponent, CookerHoodFilter {

    override val logTag: LogTag by inject()

    val hobSettings: HobSettings by inject()

    /**
     * Standard mode gives each corner a 50 overlay. Big bridge gives back zones 75 and front zones
     * 25. Center never has an overlay here.
     */
    open fun overlayNameFor(bridgeMode: BridgeMode, zoneLocation: ZoneLocation): String {
        return when (bridgeMode) {
            BridgeMode.STANDARD -> {
                when (zoneLocation) {
                    ZoneLocation.BACK_LEFT -> "hob_overlay_back_left_50"
                    ZoneLocation.FRONT_LEFT -> "hob_overlay_front_left_50"
                    ZoneLocation.BACK_RIGHT -> "hob_overlay_back_right_50"
                    ZoneLocation.FRONT_RIGHT -> "hob_overlay_front_right_50"
                    ZoneLocation.CENTER -> ""
                }
            }
            BridgeMode.BIG_BRIDGE -> {
                when (zoneLocation) {
                    ZoneLocation.BACK_LEFT -> "hob_overlay_back_left_75"
                    ZoneLocation.FRONT_LEFT -> "hob_overlay_front_left_25"
                    ZoneLocation.BACK_RIGHT -> "hob_overlay_back_right_75"
                    ZoneLocation.FRONT_RIGHT -> "hob_overlay_front_right_25"
                    ZoneLocation.CENTER -> ""
                }
            }
            // Both modes share one full-width layout: only front-left and front-right map to
            // left_100 and right_100, and back or center zones get no overlay.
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

    fun timerLabel(hobZone: HobZone): String {
        // An expired timer is checked first, so it shows "0 min" whatever timerValue and timerText
        // hold.
        if (hobZone.isTimerExpired()) return "0 min"

        // -1 means no timer is set on the zone
        val shouldShow = hobZone.timerValue != -1
        if (shouldShow) {
            // A set timer with null timerText falls through to the empty label.
            hobZone.timerText?.let { return it }
        }
        return ""
    }

    fun zoneLabelFor(hobZone: HobZone, isSingleMode: Boolean): String {
        // Power levels 0 and -1 both give an empty label before any text is read.
        if (hobZone.powerLevel == 0 || hobZone.powerLevel == -1) return ""
        // Single mode reads singleModePowerLevelText and other modes read powerLevelText; a null
        // from either becomes an empty string.
        return if (isSingleMode) {
            hobZone.singleModePowerLevelText
        } else {
            hobZone.powerLevelText
        } ?: ""
    }
}
