/*
 * Serializable record shaped like MapCrumbEntity but carrying an xya float list; both fields have
 * defaults.
 */
package app.model3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.wellbeing.rvc_map.repo.entity.map.MapCrumbTransformEntity")
data class MapCrumbTransformEntity(
  val t: Int? = null,
  val xya: List<Float?> = emptyList(),
)
