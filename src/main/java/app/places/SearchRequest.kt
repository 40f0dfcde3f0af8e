package app.places

/** Searches places for [query]; [fromTyping] is true when the user typed it. */
data class SearchRequest(val query: String, val fromTyping: Boolean)
