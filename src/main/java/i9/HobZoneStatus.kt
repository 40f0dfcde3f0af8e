package i9

import app.bridge.BridgeMode
import h9.HobSettings

/**
 * The zones of a hob as the assisted-cooking overlay draws them: the hob's layout ([hobSettings]),
 * each side's bridge mode, whether each side has a back zone, and which zones are active.
 */
data class HobZoneStatus(
    val hobSettings: HobSettings,
    val leftType: BridgeMode = BridgeMode.STANDARD,
    val rightType: BridgeMode = BridgeMode.STANDARD,
    val hasBackLeft: Boolean = true,
    val hasBackRight: Boolean = true,
    val backLeftActive: Boolean = false,
    val frontLeftActive: Boolean = false,
    val backRightActive: Boolean = false,
    val frontRightActive: Boolean = false,
    val centerActive: Boolean = false,
)
