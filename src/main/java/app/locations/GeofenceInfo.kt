package app.locations

/** A place's geofence as the location screens draw it: its [radius] in metres around the place. */
data class GeofenceInfo(val radius: Int)
