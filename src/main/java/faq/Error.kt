/*
 * Action with an optional FAQ list that ends a running fetch.
 */
package faq

import app.faq.types.FAQItem
import app.feed3.FeedAction

data class Error(val faqItems: List<FAQItem>?) : FeedAction()
