package app.appliance.location

import location.LocationEntity
import app.events.Event

/**
 * Request to save this non-null location for the selected appliance.
 */
data class UpdateApplianceLocation(val location: LocationEntity) : Event()
