/*
 * Links a routine id to a place id; both are required.
 */
package app.automation

data class GeofenceIdentifierData(
    val routineId: String,
    val placeId: String,
)
