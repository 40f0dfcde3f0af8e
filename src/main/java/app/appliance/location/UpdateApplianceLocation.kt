package app.appliance.location

import location.LocationEntity
import app.events.Event

/**
 * Request to save this non-null location for the selected appliance.
 */
data class UpdateApplianceLocation(val location: LocationEntity) : Event() {
    /** The device's current location (LocationResolver's result), as the entity the API takes. */
    constructor(location: android.location.Location) :
        this(LocationEntity(location.latitude, location.longitude, location.accuracy.toDouble()))
}
