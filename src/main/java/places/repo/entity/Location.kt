/*
 * Serializable latitude and longitude pair, both Double values, with no range check here.
 */
package places.repo.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.common.places.repo.entity.Location")
data class Location(
    val latitude: Double,
    val longitude: Double
)
