/*
 * Serializable geometry made of a type string and a list of coordinate numbers.
 */
package places.repo.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.common.places.repo.entity.Geometry")
data class Geometry(
    val type: String,
    val coordinates : List<Double>
)
