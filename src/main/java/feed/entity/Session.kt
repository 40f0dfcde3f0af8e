/*
 * Serializable record of optional details and a program UID, both nullable.
 */
package feed.entity

import kotlinx.serialization.Serializable

@Serializable
data class Session(
    val details: Details? = null,
    val programUID: String? = null
) {
    companion object
}
