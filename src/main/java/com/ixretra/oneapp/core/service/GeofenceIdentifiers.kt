package com.ixretra.oneapp.core.service

import app.automation.GeofenceIdentifierData as IdentifierData

/**
 * The identifier of a routine's geofence under the names that the geofence receiver gives its
 * parts: the routine's id and the id of the place (the second part of the geofence's request id).
 */
internal fun GeofenceIdentifierData(geofenceRoutineId: String, geofenceDeviceId: String): IdentifierData =
    IdentifierData(routineId = geofenceRoutineId, placeId = geofenceDeviceId)
