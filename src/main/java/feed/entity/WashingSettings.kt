/*
 * Serializable wrapper holding one nullable program UID, shaped like Value.
 */
package feed.entity

import kotlinx.serialization.Serializable

@Serializable
data class WashingSettings(
    val programUID: String? = null
) {
    companion object
}
