/*
 * Feed state split into recent and older entries plus a loading flag, defaulting to empty lists
 * and false.
 */
package app.feed7

data class FeedV2(
    val recentItems: List<FeedEntry> = emptyList(),
    val olderItems: List<FeedEntry> = emptyList(),
    val isLoading: Boolean = false,
)
