package app.faq.types

/**
 * detail elements are untyped and nullable, so readers must check and cast.
 */
data class FAQItem (
    val id: String?,
    val name: String?,
    val detail: List<FAQDetail?>
) {
    /** The category [faqItemId] named [faqItemLabel] with its questions [items], in the order the FAQ's builders give them. */
    constructor(items: List<FAQDetail?>, faqItemId: String?, faqItemLabel: String?) : this(faqItemId, faqItemLabel, items)
}
