/*
 * Holds the decoded layout list together with its crc32Hash string.
 */
package feed.entity2

import kotlinx.serialization.Serializable

@Serializable
data class FeedLayoutRootEntity(
    val crc32Hash: String?,
    val layouts: List<FeedLayoutEntity?>?
)
