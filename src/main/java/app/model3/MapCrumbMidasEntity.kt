/*
 * Serializable record with nullable coordinates, status and a Created string, all defaulting to
 * null when absent.
 */
package app.model3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.wellbeing.rvc_map.repo.entity.map.MapCrumbMidasEntity")
data class MapCrumbMidasEntity(
  val X: Float? = null,
  val Y: Float? = null,
  val Status: Int? = null,
  val Created: String? = null,
)
