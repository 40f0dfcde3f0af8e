/*
 * Carries the capability-enriched list, which the reducer merges by index.
 */
package app.core2

import app.appliance.model.Appliance
import app.events.Event

data class LoadCapabilitiesDone(val appliances: List<Appliance>?): Event()
