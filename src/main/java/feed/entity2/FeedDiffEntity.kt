/*
 * Decodes a layout diff: a new CRC-32 hash string, plus added-or-modified layouts and deleted
 * layouts.
 */
package feed.entity2

import kotlinx.serialization.Serializable

@Serializable
data class FeedDiffEntity(
    val newCrc32HashOfAllLayouts: String?,
    val newOrModifiedLayouts: List<FeedLayoutEntity?>?,
    val deletedLayouts: List<FeedDeletedLayoutEntity?>?
)
