/*
 * One feed entry: its id, its feed type, an optional appliance id, an optional creation time and
 * its data.
 */
package app.feed7

import kotlinx.datetime.LocalDateTime as DateTimeValue

data class FeedItem(
    val id: String,
    val applianceId: String?,
    val feedType: String,
    val createdAtUtc: DateTimeValue?,
    val data: FeedDataItem,
)
