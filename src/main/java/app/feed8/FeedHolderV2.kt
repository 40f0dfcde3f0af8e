/*
 * Pairs a feed row type with its optional feed entry.
 */
package app.feed8

import app.feed7.FeedEntry

data class FeedHolderV2(
    val feedType: FeedRowType,
    val feedItems: FeedEntry?
)
