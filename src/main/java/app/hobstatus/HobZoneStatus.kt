package app.hobstatus

import app.bridge.BridgeMode

/**
 * The zones of a hob as its overlay shows them: each side's bridge mode ([leftType], [rightType]),
 * whether it has a back zone, its back and front zones, and the fan in the middle.
 */
data class HobZoneStatus(
    val leftType: BridgeMode,
    val hasBackLeft: Boolean,
    val backLeft: HobZone,
    val frontLeft: HobZone,
    val fan: HobZone,
    val rightType: BridgeMode,
    val hasBackRight: Boolean,
    val backRight: HobZone,
    val frontRight: HobZone,
)
