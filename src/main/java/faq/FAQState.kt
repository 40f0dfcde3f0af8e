/*
 * Holds FAQ reducer state: a progress flag, the FAQ items, the view type and an optional title
 * key.
 */
package faq

import app.api.TextKey
import app.faq.types.FAQItem
import app.wellbeing.reducer.State

data class FaqState(
    val progress: Boolean,
    val faqs: List<FAQItem>,
    val faqViewType: FaqViewType,
    val titleStringKey: TextKey?,
) : State
