package app.api

/** The text key [key], under the name the FAQ's reducer and actions build their titles with (faq.FaqReducer, faq.FetchFaqsAction). */
fun StringKey(key: String): TextKey = Keys.keyOf(key)
