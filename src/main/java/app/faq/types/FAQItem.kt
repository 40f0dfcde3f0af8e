package app.faq.types

/**
 * detail elements are untyped and nullable, so readers must check and cast.
 */
data class FAQItem (
    val id: String?,
    val name: String?,
    val detail: List<Any?>
)
