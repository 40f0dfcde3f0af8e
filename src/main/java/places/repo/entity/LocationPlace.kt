/*
 * Joins a formatted address, a Location and a DisplayName into one serializable place record, with
 * all three fields required.
 */
package places.repo.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.common.places.repo.entity.LocationPlace")
data class LocationPlace(
    val formattedAddress: String,
    val location: Location,
    val displayName: DisplayName
)
