/*
 * Serializable map point record; every field has a default, so absent keys decode to null or an
 * empty list.
 */
package app.model3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name, not the class name, identifies this type when serialized.
 */
@Serializable
@SerialName("com.ixretra.oneapp.wellbeing.rvc_map.repo.entity.map.MapCrumbEntity")
data class MapCrumbEntity(
  val t: Int? = null,
  val xy: List<Float?> = emptyList(),
)
