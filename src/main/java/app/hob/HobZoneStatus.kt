package app.hob

import app.bridge.BridgeMode

/**
 * Which zones of a hob exist and are active, drawn over the hob's product image.
 */
data class HobZoneStatus(
    val hobType: BridgeMode,
    val hasBackLeft: Boolean,
    val backLeftActive: Boolean,
    val frontLeftActive: Boolean,
    val fanActive: Boolean,
    val centerActive: Boolean,
)
