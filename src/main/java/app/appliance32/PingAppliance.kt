/*
 * Event carrying one appliance, which may be null.
 */
package app.appliance32

import app.appliance.model.Appliance
import app.events.Event

data class PingAppliance(val appliance: Appliance?) : Event()
