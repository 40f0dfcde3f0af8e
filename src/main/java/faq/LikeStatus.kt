/*
 * User like or dislike, submitted as feedback before state changes.
 */
package faq

import app.feed3.FeedAction

data class LikeStatus(val questionId: String, val status: Boolean) : FeedAction()
