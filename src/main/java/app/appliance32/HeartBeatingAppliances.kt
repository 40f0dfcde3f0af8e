/*
 * Event holding a nullable appliance list; data class equality compares the list.
 */
package app.appliance32

import app.appliance.model.Appliance
import app.events.Event

data class HeartBeatingAppliances(val appliances: ArrayList<Appliance>?) : Event()
