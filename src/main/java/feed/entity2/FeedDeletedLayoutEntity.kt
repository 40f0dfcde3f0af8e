/*
 * Identifies a deleted layout by its feed type and data version.
 */
package feed.entity2

import kotlinx.serialization.Serializable

@Serializable
data class FeedDeletedLayoutEntity(
    val feedType: String?,
    val dataVersion: String?
)
