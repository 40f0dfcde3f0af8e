/*
 * Serializable place properties whose serialized keys are placeId and userId, while the Kotlin
 * names use ID; only the user ID may be null.
 */
package places.repo.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.common.places.repo.entity.Properties")
data class Properties(
    @SerialName("placeId")
    val placeID : String,
    @SerialName("userId")
    val userID : String?,
    val name : String,
    val description: String
)
