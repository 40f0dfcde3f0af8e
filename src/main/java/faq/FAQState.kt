package faq

import app.api.TextKey
import app.wellbeing.reducer.State

/**
 * Store state for FAQ screens; titleStringKey is null when no title applies.
 */
data class FAQState(
    val progress: Boolean,
    val faqs: List<Any>,
    val faqViewType: FaqViewType,
    val titleStringKey: TextKey?,
) : State
