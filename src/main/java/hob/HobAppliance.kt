package hob

import app.appliance.model.Appliance
import app.appliance.model.CalneTec
import app.brightness.ConnectivityState
import app.brightness.FanLevel
import hood.HoodFilterStatus

/**
 * A hob as its settings menu reads it (the members welvemex's callers use): its connection to a
 * hood and, while connected, the hood it is paired with.
 */
abstract class Hob : Appliance() {
    abstract val hoodConnection: ConnectivityState
    abstract val connectedHood: ConnectedHood?

    /** The sound the hob makes on a touch. */
    abstract val soundMode: HobSoundMode

    /** Whether the hob offers auto breeze (the paired hood running on after cooking). */
    abstract val autoBreezeSupported: Boolean

    /** The hob's product info (its product code tells its type). */
    val modelInfo: CalneTec? get() = calneTec
}

/** The hood a hob is paired with: the status of its grease and carbon filters, its auto breeze switch and the fan speed it runs at on its own (null where it has none). */
data class ConnectedHood(
    val greaseFilter: HoodFilterStatus,
    val carbonFilter: HoodFilterStatus,
    val autoBreezeEnabled: Boolean = false,
    val autoFanSpeed: FanLevel? = null,
)
