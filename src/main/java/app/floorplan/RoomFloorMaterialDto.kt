/*
 * Serializable pairing of a room id and its floor material, listed inside
 * RoomFloorMaterialCommand.
 */
package app.floorplan

import kotlinx.serialization.Serializable

@Serializable
data class RoomFloorMaterialDto(
    val roomId: Int,
    val floorMaterial: String
)
