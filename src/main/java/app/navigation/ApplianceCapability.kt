package app.navigation

import app.appliance.capability.StatusCapability
import app.appliance.model.Appliance

/** The appliance's status capability: for any snapshot, the appliance's connection state. */
fun Appliance.capability(): StatusCapability {
    val appliance = this
    return StatusCapability { appliance.connectionState }
}
