/*
 * Wraps a list of LocationPlace values under the key "places" for serialization.
 */
package places.repo.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.common.places.repo.entity.PlacesResponse")
data class PlacesResponse(
    val places: List<LocationPlace>
)
