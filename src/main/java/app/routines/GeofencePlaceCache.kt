package app.routines

import app.automation.GeofenceLocation
import app.model2.RoutineEntity

/** A place kept for the routines' geofences, as the routine gateway hands it to the routine mapping. */
class GeofencePlaceCache(val placeId: String = "", val name: String = "")

/** The routine's name, as the routine gateway sorts the routine service's entities by it. */
val RoutineEntity.name: String?
    get() = metadata?.name

/** The transition as the routine service names it (the routine gateway's geofence trigger). */
fun GeofenceLocation.toApiValue(): String = value
