/*
 * Successful fetch result; the reducer replaces the list and view type.
 */
package faq

import app.faq.types.FAQItem
import app.feed3.FeedAction

data class SetFAQs(val faqItems: List<FAQItem>, val faqViewType: FaqViewType) : FeedAction()
