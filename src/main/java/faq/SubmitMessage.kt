/*
 * Free-text feedback for a question; leaves FAQ state unchanged.
 */
package faq

import app.feed3.FeedAction

data class SubmitMessage(val questionId: String, val message: String) : FeedAction()
