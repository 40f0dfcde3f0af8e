package app.ui10

import app.bridge.BridgeMode

/**
 * The hob's state as its accessibility texts read it (ApplianceTextUtils; the save
 * screen's state is [app.control.ApplianceState]): the prefixes of its title and detail lines,
 * the bridge mode of its first and second zone pair, and its four zones.
 */
data class ApplianceState2(
    val titlePrefix: String = "",
    val detailPrefix: String = "",
    val firstBridgeMode: BridgeMode = BridgeMode.UNKNOWN,
    val secondBridgeMode: BridgeMode = BridgeMode.UNKNOWN,
    val firstZone: ApplianceZone2 = ApplianceZone2(),
    val secondZone: ApplianceZone2 = ApplianceZone2(),
    val thirdZone: ApplianceZone2 = ApplianceZone2(),
    val fourthZone: ApplianceZone2 = ApplianceZone2(),
)
