/*
 * Serializable command holding only mapCommand, which has no default, so callers must supply it.
 */
package app.floorplan

import app.appliance17.SerializerMarker
import kotlinx.serialization.Serializable

@Serializable
data class GetAllMapsCommand(
    val mapCommand: String
) : SerializerMarker
