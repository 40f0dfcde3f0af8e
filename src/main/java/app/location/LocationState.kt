package app.location

/** The location row's state: the selected location, if any. */
data class LocationState(val location: LocationInfo? = null)
