package refrigerator

import app.appliance.model.Appliance
import app.appliance.model.CalneTec

/**
 * A refrigerator as its settings menu reads it: an appliance with an air filter and a water
 * filter, each null where the model has none (the members welvemex's callers use).
 */
abstract class Refrigerator : Appliance() {
    abstract val airFilter: FridgeAirFilter?
    abstract val waterFilter: FridgeWaterFilter?

    /** The fridge's sound settings; null where it has none. */
    abstract val soundSettings: FridgeSoundSettings?

    /** The fridge's energy (lights and controls) settings; null where it has none. */
    abstract val energySettings: FridgeEnergySettings?

    /** The fridge's product info (its model tells whether it keeps produce). */
    val modelInfo: CalneTec? get() = calneTec
}

/** A fridge's sound settings: whether its sounds are on. */
data class FridgeSoundSettings(val soundsOn: Boolean)

/** A fridge's energy settings: whether its energy saving mode is on. */
data class FridgeEnergySettings(val energySavingOn: Boolean)

/** The fridge's air filter: the share of its life that is left, in percent, where known. */
data class FridgeAirFilter(val lifeLeftPercent: Int?)

/** The fridge's water filter: its fault status (null while it works) and the share of its life left, in percent. */
data class FridgeWaterFilter(val status: WaterFilterStatus?, val lifeLeftPercent: Int?)

/** The faults a water filter reports (the entries callers name); a working filter has none. */
enum class WaterFilterStatus {
    NOT_AUTHENTIC,
    NOT_WORKING,
}
