/*
 * Event holding the location a load returned, which may be null.
 */
package app.appliance.location

import location.LocationEntity
import app.events.Event

data class ApplianceLocationLoaded(val location: LocationEntity?) : Event()
