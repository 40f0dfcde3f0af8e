package routine

import app.automation.GeofenceIdentifierData
import app.automation.GeofenceLocation

/** A geofence of a routine's place that the phone entered or left: the routine and place, and the transition. */
data class RoutineGeofenceEvent(
    val identifier: GeofenceIdentifierData,
    val location: GeofenceLocation,
)
