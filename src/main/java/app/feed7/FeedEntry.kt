package app.feed7

import kotlinx.datetime.LocalDateTime as DateTimeValue

/**
 * Card and extended views each hold their own ordered component list.
 */
data class FeedEntry(
    val id: String,
    val createdAt: DateTimeValue?,
    val feedType: String,
    val cardViewComponents: ArrayList<FeedComponent>,
    val extendedViewComponents: ArrayList<FeedComponent>
)
