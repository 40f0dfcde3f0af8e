/*
 * Describes one wall or area: an id, an optional type, and points that are each written with
 * VirtualWallPointSerializer.
 */
package app.floorplan

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.wellbeing.sytanix_caldatia.network.VirtualWallDto")
data class VirtualWallDto(
    val id: Int,
    val type: Int?,
    val pointList: List<@Serializable(with = VirtualWallPointSerializer::class) Point2D>,
)
