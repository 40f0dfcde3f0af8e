/*
 * Serializable wrapper around one nullable program UID, defaulting to null.
 */
package feed.entity

import kotlinx.serialization.Serializable

@Serializable
data class Value(
    val programUID: String? = null
) {
    companion object
}
