/*
 * Serializable zone record: uuid, type code and vertices as crumb entities, nested inside
 * MapMatchEntity zones.
 */
package app.model3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.wellbeing.rvc_map.repo.entity.map.MapZoneEntity")
data class MapZoneEntity(
  val uuid: String? = null,
  val type: Int? = null,
  val vertices: List<MapCrumbEntity?> = emptyList(),
)
