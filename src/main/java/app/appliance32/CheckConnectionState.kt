/*
 * Event holding a nullable list of appliances; data class equality compares that list.
 */
package app.appliance32

import app.appliance.model.Appliance
import app.events.Event

data class CheckConnectionState(val appliances: ArrayList<Appliance>?) : Event()
