package fridge

import app.appliance.model.Appliance

/** The state a fridge reports: its components (properties), keyed by component name. */
data class FridgeState(val components: Map<String, Any?> = emptyMap())

/** A fridge as its menu reads it: the state it reports ([applianceState]). */
abstract class Fridge : Appliance() {
    abstract val applianceState: FridgeState
}
