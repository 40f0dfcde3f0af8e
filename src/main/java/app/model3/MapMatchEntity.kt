/*
 * Serializable record grouping zone entities under a uuid and sequence number; zone entries
 * themselves may be null.
 */
package app.model3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.wellbeing.rvc_map.repo.entity.map.MapMatchEntity")
data class MapMatchEntity(
  val uuid: String? = null,
  val sequenceNo: Int? = null,
  val zones: List<MapZoneEntity?> = emptyList(),
)
