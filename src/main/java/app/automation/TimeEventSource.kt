package app.automation

/**
 * What starts a routine: a time of day (with its repeat days) or a place the user arrives at or
 * leaves (a geofence, see [GeofenceLocation] and [LocationEventInfo]).
 */
enum class TimeEventSource {
    Time,
    Geofence,
}
