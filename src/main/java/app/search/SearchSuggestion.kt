package app.search

/** A search suggestion: the [text] offered for the query typed so far. */
data class SearchSuggestion(val text: String)
