/*
 * Sent after feedback succeeds; sets like status on matching questions.
 */
package faq

import app.feed3.FeedAction

data class SetLikeStatus(val questionId: String, val status: Boolean) : FeedAction()
