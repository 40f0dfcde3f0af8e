/*
 * Event carrying an appliance after its model update has completed.
 */
package app.core2

import app.appliance.model.Appliance
import app.events.Event

data class UpdateApplianceFromModelDone(val data: Appliance): Event()
