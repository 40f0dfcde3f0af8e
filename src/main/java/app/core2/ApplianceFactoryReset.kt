package app.core2

import app.appliance.model.Appliance
import app.events.Event

/**
 * Perform a factory reset on an appliance.
 * @param appliance The appliance to reset.
 */
data class ApplianceFactoryReset(val appliance: Appliance): Event()
