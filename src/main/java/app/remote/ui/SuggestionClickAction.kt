package app.remote.ui

import app.search.SearchSuggestion

/**
 * A tap on a search suggestion: kind 2 hands the [query] typed and the [suggestion] chosen to
 * [onSelect]. Other kinds do nothing.
 */
class SuggestionClickAction(
    private val onSelect: (Any?, Any?) -> Unit,
    private val query: String,
    private val suggestion: SearchSuggestion,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind == 2) onSelect(query, suggestion)
    }
}
