package faq.model

/** A category of the FAQ: its questions ([items]), [name] and [id]. */
data class FAQCategory(val items: List<Any?>, val name: String, val id: String)
