package app.faq.article

/** A FAQ article: its [title]. */
data class FaqArticle(val title: String)
