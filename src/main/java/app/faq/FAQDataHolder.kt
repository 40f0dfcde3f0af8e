/*
 * Pairs a cached FAQ item list with the language code it was loaded in.
 */
package app.faq

import app.faq.types.FAQItem

data class FAQDataHolder(
    val items: ArrayList<FAQItem>,
    val languageCode: String,
)
