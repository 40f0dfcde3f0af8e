/*
 * Action naming the question whose answer the reducer marks expanded.
 */
package faq

import app.feed3.FeedAction

data class ExpandPanel(val questionId: String) : FeedAction()
