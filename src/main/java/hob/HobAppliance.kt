package hob

import app.appliance.model.Appliance
import app.brightness.ConnectivityState
import hood.HoodFilterStatus

/**
 * A hob as its settings menu reads it (the members welvemex's callers use): its connection to a
 * hood and, while connected, the hood it is paired with.
 */
abstract class Hob : Appliance() {
    abstract val hoodConnection: ConnectivityState
    abstract val connectedHood: ConnectedHood?
}

/** The hood a hob is paired with: the status of its grease and carbon filters and its auto breeze switch. */
data class ConnectedHood(
    val greaseFilter: HoodFilterStatus,
    val carbonFilter: HoodFilterStatus,
    val autoBreezeEnabled: Boolean = false,
)
