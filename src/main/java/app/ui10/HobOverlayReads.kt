package app.ui10

import app.bridge.BridgeMode
import app.hob.ZoneLocation
import app.mapping2.HobOverlayResolver

/** The overlay image of the zone at [location] on a side in [mode] ("" where none is drawn). */
fun HobOverlayResolver.resolve(mode: BridgeMode, location: ZoneLocation): String = overlayNameFor(mode, location)
