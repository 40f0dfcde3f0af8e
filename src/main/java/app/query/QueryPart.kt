package app.query

/** A part of a query: its [text]. */
data class QueryPart(val text: String) {
    fun isBlank(): Boolean = text.isBlank()
}
