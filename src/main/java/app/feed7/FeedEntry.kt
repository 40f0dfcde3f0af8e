/*
 * One feed item: an optional creation time plus separate component lists for its card view and
 * extended view.
 */
package app.feed7

import kotlinx.datetime.LocalDateTime as DateTimeValue
import app.feed7.FeedSection as FeedComponent

data class FeedEntry(
    val id: String,
    val createdAt: DateTimeValue?,
    val feedType: String,
    val cardViewComponents: ArrayList<FeedComponent>,
    val extendedViewComponents: ArrayList<FeedComponent>
)
