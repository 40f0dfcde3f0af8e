/*
 * Identifies a removed feed layout by its type and optional data version.
 */
package app.feed7

data class FeedDeletedLayout(
    val feedType: String,
    val dataVersion: String?
)
