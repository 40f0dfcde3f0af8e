package routines

import geofence.Geofence

/** Tells the routine that its geofence changed. */
data class GeofenceChanged(val geofence: Geofence)
