/*
 * Describes a location trigger: optional place id and geometry, a radius and geofence type.
 */
package app.automation

import places.repo.entity.Geometry

data class LocationEventInfo(
    val placeId: String?,
    val placeItem: Geometry?,
    val radius: Int,
    val type: GeofenceLocation
): CommandMarker
