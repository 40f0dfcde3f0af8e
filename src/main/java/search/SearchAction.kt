package search

/** Searches for [query]. */
data class SearchAction(val query: String?)
