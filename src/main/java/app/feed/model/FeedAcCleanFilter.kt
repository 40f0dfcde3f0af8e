/*
 * Feed item pairing an appliance id with a CleanFilter value.
 */
package app.feed.model

import nt.CleanFilter

data class FeedAcCleanFilter(
    val applianceId: String,
    val filter: CleanFilter
) : FeedItem
