package geofence

/** A geofence's location and its name. */
data class GeofenceLocation(val latitude: Double, val longitude: Double, val name: String?)

/** A geofence: its location and whether it still needs a name. */
data class Geofence(val id: String, val location: GeofenceLocation?, val needNameInput: Boolean = false)

/** The geofence detail screen's state. */
data class GeofenceDetailState(val geofence: Geofence? = null)

/** The geofence was changed. */
data class GeofenceUpdated(val geofence: Geofence)

/** Closes the location search. */
object CloseLocationSearch
