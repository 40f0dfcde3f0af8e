package feed.entity

import kotlinx.serialization.Serializable

/**
 * Holds only an optional program UID, which is null when the key is absent.
 */
@Serializable
internal data class Value(
    val programUID: String? = null
) {
    companion object
}
