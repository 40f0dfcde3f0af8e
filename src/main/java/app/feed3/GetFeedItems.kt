/*
 * Action that asks for feed items for a brand, with progress and new-item flags.
 */
package app.feed3

import oneapp.border.Brand2

data class GetFeedItems(val progress: Boolean, val brand: Brand2, val checkNewItems: Boolean) : FeedAction()
