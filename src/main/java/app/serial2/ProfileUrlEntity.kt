/*
 * Holds one optional profile URL string, null by default, encoded by ProfileUrlEntitySerializer.
 */
package app.serial2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ProfileUrlEntitySerializer::class)
data class ProfileUrlEntity(
    @SerialName("profileUrl")
    val profileUrl: String? = null,
) {
    companion object
}
