package app.appliance.hob

import app.bridge.BridgeMode

/**
 * One heating module of a hob: its bridges and the states of its rear, middle and front zones.
 * The defaults stand for a module the appliance does not report.
 */
data class HobModule(
    val activeBridges: Int = 0,
    val bridgeMode: BridgeMode = BridgeMode.UNKNOWN,
    val bridgeCycles: Int = 0,
    val defaultBridgeModes: Int = 0,
    val hobRearZone: ModuleZoneState = ModuleZoneState.UNKNOWN,
    val hobMiddleZone: ModuleZoneState = ModuleZoneState.UNKNOWN,
    val hobFrontZone: ModuleZoneState = ModuleZoneState.UNKNOWN,
)
