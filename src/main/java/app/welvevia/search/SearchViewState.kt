package app.welvevia.search

import welvevia.WelveViaChildNode
import cookingsearch.ItemEntry

/**
 * Represents the state of the search functionality.
 *
 * @param progress Indicates whether a search operation is in progress.
 * @param searchQuery The current search query.
 * @param searchResults The list of search results.
 * @param emptySearchTextHeader The header text for when the search results are empty.
 * @param emptySearchTextBody The body text for when the search results are empty.
 * @param noResultsTextHeader The header text for when no results are found.
 * @param noResultsTextBody The body text for when no results are found.
 * @param cancelSearchIconAltText The alternative text for the cancel search icon.
 * @param otherGroupHeader The header text for items that cannot be categorized in the search results.
 */
data class WelveViaSearchViewState(
    val progress: Boolean,
    val searchQuery: String,
    val searchResults: List<ItemEntry>,
    val emptySearchTextHeader: String,
    val emptySearchTextBody: String,
    val noResultsTextHeader: String,
    val noResultsTextBody: String,
    val cancelSearchIconAltText: String?,
    val otherGroupHeader: String
) {

    /**
     * Returns a list of search items from the search results that have no key, mapped to their first child nodes.
     *
     * @return An [ArrayList] of [WelveViaChildNode] representing the search items.
     */
    val searchItems: ArrayList<WelveViaChildNode>
        get() = searchResults
            .filter { it.key.isNullOrEmpty() }
            .mapNotNullTo(ArrayList()) {
                it.children.firstOrNull()
            }
}
