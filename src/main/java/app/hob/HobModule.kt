package app.hob

import app.bridge.BridgeMode

/** One heating module of a hob (its left or right side): how it joins its zones ([bridgeMode]). */
open class HobModule(val bridgeMode: BridgeMode = BridgeMode.STANDARD)
