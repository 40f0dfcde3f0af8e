/*
 * Event holding the location just saved, or null once it is deleted.
 */
package app.appliance.location

import location.LocationEntity
import app.events.Event

data class ApplianceLocationUpdated(val location: LocationEntity?) : Event()
