/*
 * Feed item pairing an appliance id with filter info, which may be null.
 */
package app.feed.model

import app.coldstorage.FilterInfo

data class FeedCrFilter(
    val applianceId: String,
    val filter: FilterInfo?
) : FeedItem
