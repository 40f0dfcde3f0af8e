/*
 * Pairs a feed row type with its optional feed item entry.
 */
package app.feed10

import app.feed12.FeedItem as FeedItemEntry
import app.feed8.FeedRowType as ScreenKind

internal data class FeedHolder(
	val feedType: ScreenKind,
	val feedItems: FeedItemEntry?,
) {
}
