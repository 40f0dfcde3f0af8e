package app.routine2

import app.automation.GeofenceLocation
import app.wellbeing.reducer.Action2
import geojson.GeoFeature

/**
 * A place was chosen for the routine being edited: its [geoFeature], with the icon of a searched
 * place ([iconResId]) or the geofence event ([location], entering or leaving) that the routine reacts to.
 */
data class RoutineSelectedEvent(
    val geoFeature: GeoFeature?,
    val iconResId: Int? = null,
    val location: GeofenceLocation? = null,
) : Action2
