/*
 * Serializable place record built from a type string, a Geometry and its Properties, all required.
 */
package places.repo.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.common.places.repo.entity.PlaceEntity")
data class PlaceEntity(
    val type : String,
    val geometry : Geometry,
    val properties: Properties
)
