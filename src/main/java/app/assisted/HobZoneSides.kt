package app.assisted

import app.bridge.BridgeMode
import i9.HobZoneStatus

// The right side of the hob as ArrowIndicatorContent draws its back and front overlays.

/** Whether the right side's back zone is active. */
internal val HobZoneStatus.backZoneActive: Boolean get() = backRightActive

/** Whether the right side's front zone is active. */
internal val HobZoneStatus.frontZoneActive: Boolean get() = frontRightActive

/** The right side's bridge mode, which picks its overlays. */
internal val HobZoneStatus.bridgeMode: BridgeMode get() = rightType
