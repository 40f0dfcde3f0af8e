/*
 * Feed update set: the new combined layout hash, the changed layouts and the removals.
 */
package app.feed7

data class FeedDiff(
    val newCrc32HashOfAllLayouts: String,
    val newOrModifiedFeedLayouts: List<FeedLayout>,
    val deletedLayouts: List<FeedDeletedLayout>
)
